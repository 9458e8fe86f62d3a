package app.zip;

import android.os.ParcelFileDescriptor;

import com.google.android.play.core.tasks.Task;

import java.util.List;
import java.util.Map;

/**
 * File queries and descriptor opens return Task-wrapped results; the other calls return nothing.
 */
public interface RemoteFileService {

	Task<List<String>> queryFileSizes(Map<String, Long> sizes);

	void updateFile(int sessionId, String name, String fileName, int index);

	void deleteFiles(List<String> names);

	Task<ParcelFileDescriptor> openFileDescriptor(int sessionId, String name, String fileName, int index);

	void notifyState(int sessionId, String name);

	void stopSession(int sessionId);

	void disconnect();
}
