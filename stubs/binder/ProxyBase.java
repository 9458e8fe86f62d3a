package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the base binder proxy of the Google Play services maps client (play-services-maps,
 * not served): each request starts with the interface descriptor and is sent synchronously; an
 * exception that the remote side wrote into the reply is thrown here. The third constructor
 * argument is not used.
 */
public abstract class ProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected ProxyBase(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel newRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** The caller reads the reply and recycles it. */
    protected final Parcel transactWithReply(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw ProxyBase.<RuntimeException>rethrow(e);
        } finally {
            data.recycle();
        }
    }

    protected final void transactVoid(int code, Parcel data) {
        transactWithReply(code, data).recycle();
    }

    // RemoteException is checked, and the delegate methods that call this declare nothing
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
