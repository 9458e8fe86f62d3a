package app.zip;

import android.os.ParcelFileDescriptor;

import java.util.List;
import java.util.Map;

/**
 * File queries and descriptor opens return r7.e_2-wrapped results; the other calls return nothing.
 */
public interface RemoteFileService {

	r7.e_2<List<String>> queryFileSizes(Map<String, Long> sizes);

	void updateFile(int sessionId, String name, String fileName, int index);

	void deleteFiles(List<String> names);

	r7.e_2<ParcelFileDescriptor> openFileDescriptor(int sessionId, String name, String fileName, int index);

	void notifyState(int sessionId, String name);

	void stopSession(int sessionId);

	void disconnect();
}
