/*
 * Stateless static helpers that build strings from parts, do small linear arithmetic, log a
 * fragment and pass errors or binders to ad-library classes. No method calls another or shares
 * state.
 */
package app.util;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzazh;
import com.startapp.sdk.adsbase.infoevents.e;

public class CommonUtils {
    /**
     * Shifts x by y, scales, then offsets: mapValue(5, 2, 3, 1) gives (5 - 2) * 3 + 1 = 10.
     */
    public static float mapValue(float x, float y, float scale, float z) {
        return ((x - y) * scale) + z;
    }

    /**
     * Multiplies before it divides, with integer division: mapInt(7, 3, 2, 1) gives 21 / 2 = 10,
     * plus 1 = 11. A z of zero throws ArithmeticException, and a large x * y wraps around before
     * the division.
     */
    public static int mapInt(int x, int y, int z, int i) {
        return ((x * y) / z) + i;
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concat(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Appends to the caller's builder, so the builder stays changed after the call, and returns
     * all of its text, not just the two new parts.
     */
    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * capacity only sizes the first buffer, so longer text still grows it; a negative capacity
     * throws NegativeArraySizeException.
     */
    public static StringBuilder newBuilderWithFour(
            int capacity,
            String a,
            String b,
            String c,
            String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilderWith(String value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder newBuilderWithPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static void logVerbose(String prefix, Fragment fragment, String tag) {
        Log.v(tag, prefix + fragment);
    }

    public static void reportError(Throwable throwable, Context context) {
        new e(throwable).a(context);
    }

    public static int lengthPlus(String value, int delta) {
        // String.valueOf turns null into "null", so a null value counts as length 4;
        // lengthPlus("abc", 2) gives 5.
        return String.valueOf(value).length() + delta;
    }

    public static RemoteException createRemoteException(String message, Throwable throwable) {
        // Only zzazh.zzc receives the message and throwable; the returned RemoteException is built
        // with no message or cause.
        zzazh.zzc(message, throwable);
        return new RemoteException();
    }

    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled once its binder is read, so the caller must not use it after this
        // returns.
        parcel.recycle();
        return wrapper;
    }

    public static String formatWithInt(
            int capacity,
            String first,
            int second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    public static String formatFive(
            int capacity,
            String a,
            int b,
            String c,
            int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    public static String joinThree(int capacity, String x, String y) {
        return new StringBuilder(capacity).append(x).append(y).toString();
    }

    public static String joinFour(int capacity, String x, String y, String z) {
        return new StringBuilder(capacity).append(x).append(y).append(z).toString();
    }

    public static String appendViewState(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:"
                + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }
}
