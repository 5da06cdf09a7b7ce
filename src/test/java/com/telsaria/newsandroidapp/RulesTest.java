/*
 * Checks two app-wide rules. MD5.md5 gives lowercase hex digests. Once a user token is stored, the
 * app's first rtlstatus and latestnews requests each send exactly one Bearer Authorization header,
 * plus fixed Accept, X-Requested-With and User-Agent headers; the User-Agent must equal the
 * http.agent system property.
 */
package com.telsaria.newsandroidapp;

import com.telsaria.newsandroidapp.MVP.MD5;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class RulesTest extends AppTestBase {

    @Test
    public void md5GivesTheLowercaseHexDigest() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.md5("abc"));
    }

    @Test
    public void everyRequestCarriesTheUsersTokenAndTheAppsHeaders() {
        // The token is stored before startApp so that requests made during start-up can read it;
        // commit() writes at once, unlike apply().
        RuntimeEnvironment.getApplication().getSharedPreferences("user_table", 0).edit().putString("user_token", "user-token-1").commit();

        startApp();

        assertNotNull(System.getProperty("http.agent"));
        for (String endpoint : new String[]{"rtlstatus", "latestnews"}) {
            RecordedRequest request = requestsTo(endpoint).get(0);
            assertEquals(List.of("Bearer user-token-1"), request.getHeaders().values("Authorization"));
            assertEquals("application/vnd.yourapi.v1.full+json", request.getHeader("Accept"));
            assertEquals("ANDROID", request.getHeader("X-Requested-With"));
            assertEquals(System.getProperty("http.agent"), request.getHeader("User-Agent"));
        }
    }
}
