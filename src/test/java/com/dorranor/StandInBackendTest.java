package com.dorranor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorranor.backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Test;

/** The stand-in backend answers from its data files, answers unknown paths with an error envelope, keeps bodies. */
public class StandInBackendTest {
    @Test
    public void answersFromDataFilesAndKeepsBodies() throws Exception {
        try (StandInBackend backend = StandInBackend.startDefault()) {
            OkHttpClient client = new OkHttpClient();
            String known = client.newCall(new Request.Builder()
                    .url(backend.url() + "/gateway-c.homefinder.example/app/sys/site/map/config").build())
                    .execute().body().string();
            assertTrue(known, known.contains("\"code\":0") && known.contains("isShow"));
            String unknown = client.newCall(new Request.Builder().url(backend.url() + "/nowhere.example/x")
                    .post(RequestBody.create(MediaType.parse("application/json"), "{\"a\":1}")).build())
                    .execute().body().string();
            assertTrue(unknown, unknown.contains("\"code\":404"));
            assertEquals("[{\"a\":1}]", backend.bodiesTo("/nowhere.example").toString());
        }
    }
}
