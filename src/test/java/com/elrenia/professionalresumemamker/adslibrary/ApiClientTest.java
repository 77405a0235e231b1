/*
 * Plain JUnit check that ApiClient and ApiClientResume build clients on their own BASE_URL
 * constants, that repeated ApiClient.getClient calls return the same instance, and that the resume
 * client's base URL uses HTTPS.
 */
package com.elrenia.professionalresumemamker.adslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ApiClientTest {

    @Test
    public void clientsAreBuiltOnceOnTheirBaseUrls() {
        assertEquals(ApiClient.BASE_URL, ApiClient.getClient().baseUrl().toString());
        assertSame(ApiClient.getClient(), ApiClient.getClient());
        assertEquals(ApiClientResume.BASE_URL, ApiClientResume.getClient().baseUrl().toString());
        assertTrue(ApiClientResume.getClient().baseUrl().isHttps());
    }
}
