/*
 * Drives the Contact Us screen, opened from the side menu, against canned server answers. The
 * tests cover the description it shows, the validation that blocks a send, the POST body of a good
 * send and what a dropped connection leaves on screen. Each test sets its answers before startApp,
 * since opening the screen asks for its description, then fills and submits the form through
 * submit. Requests recorded by the mock server are read back to show what was sent, or that
 * nothing was.
 */
package com.telsaria.newsandroidapp;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telsaria.newsandroidapp.Fragments.ContactUsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactTest extends AppTestBase {

    @Test
    public void sideMenuContactShowsTheDescriptionAndSendsTheForm() throws Exception {
        // Both answers are in place before start-up, so the description request made when the
        // screen opens and the later form post each find a reply waiting.
        answer("contactusdescription", "{\"success\":true,\"data\":\"Write to us any time\"}");
        answer("contactusform", "{\"success\":true,\"message\":\"Thanks, we will reply soon\"}");
        MainActivity main = startApp();

        openSideMenu(main, R.id.nav_contact);

        assertTrue(screen(main) instanceof ContactUsFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.contactusLayout).getVisibility());
        assertEquals("Write to us any time", ((TextView) main.findViewById(R.id.leaveMessage)).getText().toString());

        submit(main, "Asha Rao", "asha@mail.example", "9876543210", "Hello there");
        // The toast text is the server's message field, so waiting on it shows the reply was
        // handled and not only that the form was sent.
        waitFor(() -> "Thanks, we will reply soon".equals(ShadowToast.getTextOfLatestToast()));

        RecordedRequest sent = requestsTo("contactusform").get(0);
        assertEquals("POST", sent.getMethod());
        // The ten typed digits go out with a +91 prefix, so 9876543210 becomes +919876543210. The
        // body is URL-decoded first, so the plus sign and the spaces compare as typed.
        assertEquals("full_name=Asha Rao&phone=+919876543210&message=Hello there&email=asha@mail.example",
                URLDecoder.decode(sent.getBody().readUtf8(), "UTF-8"));
        // After a successful reply all four fields are cleared.
        for (int id : new int[]{R.id.edtFullName, R.id.edtEmail, R.id.edtPhone, R.id.edtmessage}) {
            assertEquals("", ((EditText) main.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void anEmptyNameABadEmailOrAPhoneOfOtherThanTenDigitsStopsTheSend() {
        answer("contactusdescription", "{\"success\":true,\"data\":\"Write to us\"}");
        MainActivity main = startApp();
        openSideMenu(main, R.id.nav_contact);

        // A name of only spaces counts as empty. Each case below keeps the other fields valid, so
        // only one check can fail at a time.
        submit(main, "  ", "asha@mail.example", "9876543210", "Hello");
        assertEquals("Please Fill This", error(main, R.id.edtFullName));

        submit(main, "Asha", "asha@mail", "9876543210", "Hello");
        assertEquals(main.getString(R.string.err_msg_email), error(main, R.id.edtEmail));

        // Eleven digits are rejected, while the ten used in the other cases pass.
        submit(main, "Asha", "asha@mail.example", "98765432101", "Hello");
        assertEquals(main.getString(R.string.error_invalid_phone), error(main, R.id.edtPhone));

        // Queued work runs first, so a send that started late would still show up among the
        // recorded requests.
        settle();
        assertTrue(requestsTo("contactusform").isEmpty());
    }

    @Test
    public void aDroppedSendShowsTheNoInternetPanelAndKeepsTheForm() {
        answer("contactusdescription", "{\"success\":true,\"data\":\"Write to us\"}");
        // The server closes the connection before answering, which the screen reports with the
        // no-internet panel.
        answers.put("contactusform", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        MainActivity main = startApp();
        openSideMenu(main, R.id.nav_contact);

        submit(main, "Asha", "asha@mail.example", "9876543210", "Hello");
        settle();

        assertEquals(View.VISIBLE, main.findViewById(R.id.no_internet_found_panel).getVisibility());
        // The typed message survives the failure, unlike a successful send, which clears the form.
        assertEquals("Hello", ((EditText) main.findViewById(R.id.edtmessage)).getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills all four fields and taps Submit. Validation failures are set as the EditText's error,
     * which error reads back.
     */
    private void submit(MainActivity main, String name, String email, String phone, String message) {
        ((EditText) main.findViewById(R.id.edtFullName)).setText(name);
        ((EditText) main.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) main.findViewById(R.id.edtPhone)).setText(phone);
        ((EditText) main.findViewById(R.id.edtmessage)).setText(message);
        main.findViewById(R.id.btnSubmit).performClick();
        // The click debouncer lets the next click through once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the field's error as a String, or null when none is set, so it compares directly
     * with a literal or a resource string.
     */
    private static String error(MainActivity main, int id) {
        CharSequence error = ((EditText) main.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
