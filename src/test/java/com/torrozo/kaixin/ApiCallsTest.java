package com.torrozo.kaixin;

import static org.junit.Assert.*;

import com.google.gson.*;
import com.torrozo.kaixin.data.reteofit.httpuntil.Constant;
import com.torrozo.kaixin.data.reteofit.retrofitbasehttpbean.BaseResultArray;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.*;
import com.torrozo.kaixin.data.reteofit.retrofituntil.APIFactory;
import com.torrozo.kaixin.ui.baseuntil2.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.util.List;
import java.util.function.Consumer;

import rx.Subscriber;

/** The MVP base presenter fetching the system info; APIFactory's calls that no screen makes. */
public class ApiCallsTest extends AppTestBase {

    /** What reached the subscriber that the call was given, whatever its declared type. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Object answer(Consumer<Subscriber> call) {
        // got[0] is the last onNext value, or the error. got[1] marks the end: true on completion,
        // or the throwable on error.
        Object[] got = new Object[2];
        call.accept(new Subscriber() {
            @Override public void onNext(Object o) { got[0] = o; }
            @Override public void onError(Throwable e) { got[0] = e; got[1] = e; }
            @Override public void onCompleted() { got[1] = true; }
        });
        // Fails if neither completion nor an error arrives within waitFor's time.
        assertTrue(waitFor(() -> got[1] != null));
        // An error comes back as the Throwable, so an instanceof check against a response type
        // fails.
        return got[0];
    }

    @SuppressWarnings("unchecked")
    private static <T> T typedAnswer(Consumer<Subscriber<T>> call) {
        // The cast is unchecked: a wrong type fails only where the result is used.
        return (T) answer(s -> call.accept(s));
    }

    @Test
    public void presenterStartFetchesSystemInfoAndShowsItsError() {
        MvpBaseModel2 model = MvpBaseModel2.getInstance(RuntimeEnvironment.getApplication());
        new MvpBasePresenter2(RuntimeEnvironment.getApplication(), model, null).start();
        // The model's onNext logs the payload it got.
        assertTrue(waitFor(() -> ShadowLog.getLogsForTag("hxd").stream().anyMatch(l ->
                l.msg.contains("MvpBaseModel2$1.onNext") && l.msg.contains("GetSystemInfoResponsePayload"))));

        // An about that is not text cannot be read: the error reaches the model's toast.
        JsonObject system = state.system;
        // A deep copy, so the server's own object is not changed. The finally block puts it back
        // for later tests.
        state.system = system.deepCopy();
        state.system.add("about", new JsonArray());
        try {
            new MvpBasePresenter2(RuntimeEnvironment.getApplication(), model, null).start();
            assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        } finally {
            state.system = system;
        }
        // The toast is Constant.UNKONWERROR followed by "||".
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(Constant.UNKONWERROR + "||"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void callsWithoutAScreenReachTheirSubscribers() {
        APIFactory api = APIFactory.getInstance();
        // The password is read from the server state, so the login matches whatever that user has.
        String pw = state.users.get("13800138000").password;
        assertTrue(answer(s -> api.userLogin(s, "13800138000", pw)) instanceof ResponseUser);
        assertTrue(answer(s -> api.test1(s, "13800138000", pw)) instanceof ResponseCommon);
        assertTrue(answer(s -> api.test(s, "13800138000", pw)) instanceof ResponseCommon);
        // the two test calls hand their raw answers to subscribers of those types
        String uuid = typedAnswer(api::testopenhabuuid);
        // Only the first element's type is checked, through isEmpty and not through the cast.
        List<BaseResultArray> bindings = typedAnswer(api::testopenhab);
        assertEquals(state.serverId, uuid);
        assertFalse(bindings.isEmpty());
    }
}
