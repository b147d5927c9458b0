/*
 * Robolectric tests that fix what the CommonUtils helpers return or log: number mapping, text
 * joining, builder appending, verbose logging, error reporting, and reading a wrapped binder from
 * a Parcel. The logging checks read back what ShadowLog captured under each tag, and no test
 * depends on another's state.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void arithmeticMapsAsItsCommentsSay() {
        assertEquals(10f, CommonUtils.mapValue(5f, 2f, 3f, 1f), 0f);
        // (7 * 3) / 2 truncates once: dividing first would give 10.
        assertEquals(11, CommonUtils.mapInt(7, 3, 2, 1));
    }

    @Test
    public void textHelpersJoinInOrder() {
        assertEquals("a1", CommonUtils.concatInt("a", 1));
        // A null middle part comes out as the text "null", not as an empty gap.
        assertEquals("<null>", CommonUtils.concatFragment("<", null, ">"));
        assertEquals("ab", CommonUtils.concat("a", "b"));
        assertEquals("abc", CommonUtils.concatThree("a", "b", "c"));
        // The leading int argument never shows in the text of these helpers; only the strings and
        // any later ints appear, in argument order.
        assertEquals("abcd", CommonUtils.newBuilderWithFour(1, "a", "b", "c", "d").toString());
        assertEquals("a", CommonUtils.newBuilderWith("a").toString());
        assertEquals("ab", CommonUtils.newBuilderWithPair("a", "b").toString());
        assertEquals("a2", CommonUtils.formatWithInt(1, "a", 2));
        assertEquals("a2b3", CommonUtils.formatFive(1, "a", 2, "b", 3));
        assertEquals("xy", CommonUtils.joinThree(1, "x", "y"));
        assertEquals("xyz", CommonUtils.joinFour(1, "x", "y", "z"));
        assertEquals(5, CommonUtils.lengthPlus(null, 1));
    }

    @Test
    public void appendersKeepWhatTheBuilderHeld() {
        // The builder's existing "0" stays in front, and the result comes back as a String.
        assertEquals("0ab", CommonUtils.appendTwo(new StringBuilder("0"), "a", "b"));

        Context context = RuntimeEnvironment.getApplication();
        RecyclerView recyclerView = new RecyclerView(context);
        LinearLayoutManager layout = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layout);
        // The expected text uses the same objects' own toString values, so hash codes in them
        // cannot break it; no adapter was set, hence adapter:null.
        assertEquals("0 " + recyclerView + ", adapter:null, layout:" + layout + ", context:" + context,
                CommonUtils.appendViewState(recyclerView, new StringBuilder("0")));
    }

    @Test
    public void logVerboseLogsPrefixAndFragmentUnderTag() {
        CommonUtils.logVerbose("state ", null, "tag");

        LogItem item = ShadowLog.getLogsForTag("tag").get(0);
        assertEquals(Log.VERBOSE, item.type);
        assertEquals("state null", item.msg);
    }

    @Test
    public void errorsReachTheSdkLogs() {
        Throwable cause = new IllegalStateException();
        CommonUtils.reportError(cause, RuntimeEnvironment.getApplication());
        assertSame(cause, ShadowLog.getLogsForTag("StartApp").get(0).throwable);

        RemoteException exception = CommonUtils.createRemoteException("failed", cause);
        LogItem item = ShadowLog.getLogsForTag("Ads").get(0);
        assertEquals("failed", item.msg);
        assertSame(cause, item.throwable);
        // The message goes only to the log; the returned RemoteException carries none.
        assertNull(exception.getMessage());
    }

    @Test
    public void readObjectWrapperReadsTheBinderWrittenIntoTheParcel() {
        Object wrapped = new Object();
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(ObjectWrapper.wrap(wrapped).asBinder());
        // Rewinding to position 0 lets the read start at the binder just written; otherwise it
        // would start past the written data.
        parcel.setDataPosition(0);

        // The binder never leaves this process, so unwrapping gives back the very same object.
        assertSame(wrapped, ObjectWrapper.unwrap(CommonUtils.readObjectWrapper(parcel)));
    }
}
