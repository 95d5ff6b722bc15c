/*
 * Exercises StandInBackend's lookup rules over HTTP with OkHttpClient: a request path maps to a
 * JSON file under the data folder, and query parameters, JSON body fields, page markers and the
 * bearer token choose among more specific files. The first test uses startDefault's data; the
 * others write their own files into a TemporaryFolder and start a backend on that root.
 * Try-with-resources closes every backend. POST bodies are kept for bodiesTo, and answers holding
 * a filterBy list or a {{#}} placeholder are rewritten per request.
 */
package com.dorranor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorranor.backend.StandInBackend;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The stand-in backend answers from its data files (a value without one from its folder file), answers unknown paths with an error envelope, keeps bodies, ends lists. */
public class StandInBackendTest {
    /**
     * JUnit makes and deletes a fresh folder per test, so one test's files never answer another's
     * requests.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void answersFromDataFilesAndKeepsBodies() throws Exception {
        try (StandInBackend backend = StandInBackend.startDefault()) {
            OkHttpClient client = new OkHttpClient();
            String known = client.newCall(new Request.Builder()
                    .url(backend.url() + "/gateway-c.homefinder.example/app/sys/site/map/config").build())
                    .execute().body().string();
            // The site map config needs no setup: its file comes with the default data.
            assertTrue(known, known.contains("\"code\":0") && known.contains("isShow"));
            String unknown = client.newCall(new Request.Builder().url(backend.url() + "/nowhere.example/x")
                    .post(RequestBody.create(MediaType.parse("application/json"), "{\"a\":1}")).build())
                    .execute().body().string();
            // An unknown path still answers, with a code 404 envelope in the body rather than a
            // failed call.
            assertTrue(unknown, unknown.contains("\"code\":404"));
            // bodiesTo is given only the start of the path yet returns the body sent to
            // /nowhere.example/x.
            assertEquals("[{\"a\":1}]", backend.bodiesTo("/nowhere.example").toString());
        }
    }

    @Test
    public void answersAValueWithoutAFileFromItsFolderFile() throws Exception {
        Path dir = folder.newFolder("v.example", "bind").toPath();
        // _.json answers any last segment under bind that has no file of its own; 138.json answers
        // only /bind/138.
        Files.write(dir.resolve("_.json"), "{\"code\":0,\"data\":\"any\"}".getBytes(StandardCharsets.UTF_8));
        Files.write(dir.resolve("138.json"), "{\"code\":0,\"data\":\"own\"}".getBytes(StandardCharsets.UTF_8));
        try (StandInBackend backend = new StandInBackend(folder.getRoot().toPath()).start()) {
            OkHttpClient client = new OkHttpClient();
            // Traced: /bind/139 has no 139.json, so _.json gives any; /bind/138 gives own; /x/1
            // has neither a file nor a folder file and gets the 404 envelope.
            for (String[] a : new String[][] {{"/v.example/bind/139", "\"any\""}, {"/v.example/bind/138", "\"own\""}, {"/v.example/x/1", "404"}}) {
                String answer = client.newCall(new Request.Builder().url(backend.url() + a[0]).build()).execute().body().string();
                assertTrue(a[0] + " " + answer, answer.contains(a[1]));
            }
        }
    }

    @Test
    public void answersLaterPagesFromPageFilesElseWithAnEmptyList() throws Exception {
        Path dir = folder.newFolder("h.example").toPath();
        // list.json is page one and list.2.json page two; a page with no file gets list.json's
        // envelope with its inner list emptied and total kept.
        Files.write(dir.resolve("list.json"), "{\"code\":0,\"data\":{\"total\":2,\"data\":[{\"id\":\"a\"}]}}".getBytes(StandardCharsets.UTF_8));
        Files.write(dir.resolve("list.2.json"), "{\"code\":0,\"data\":{\"total\":2,\"data\":[{\"id\":\"b\"}]}}".getBytes(StandardCharsets.UTF_8));
        try (StandInBackend backend = new StandInBackend(folder.getRoot().toPath()).start()) {
            OkHttpClient client = new OkHttpClient();
            // Page numbers come from the query or the JSON body under page, pageNum or current,
            // the last even as a string; an empty lastTime means the first page, lastId=a moves
            // past page one's row to page two, and lastId=b gets an empty list.
            String[][] asked = {
                {"?page=1", "", "[{\"id\":\"a\"}]"}, {"", "{\"page\":2}", "[{\"id\":\"b\"}]"}, {"?pageNum=3", "", "[]"},
                {"", "{\"current\":\"2\",\"size\":10}", "[{\"id\":\"b\"}]"},
                {"", "{\"lastTime\":\"\"}", "[{\"id\":\"a\"}]"}, {"?lastId=a", "", "[{\"id\":\"b\"}]"}, {"?lastId=b", "", "[]"},
            };
            for (String[] a : asked) {
                Request.Builder request = new Request.Builder().url(backend.url() + "/h.example/list" + a[0]);
                if (!a[1].isEmpty()) request.post(RequestBody.create(MediaType.parse("application/json"), a[1]));
                String answer = client.newCall(request.build()).execute().body().string();
                // The whole answer is compared, so the envelope must come back exactly as written
                // with only the inner list replaced.
                assertEquals(a[0] + a[1], "{\"code\":0,\"data\":{\"total\":2,\"data\":" + a[2] + "}}", answer);
            }
        }
    }

    @Test
    public void answersByTheRequestsFieldsAndAccount() throws Exception {
        Path dir = folder.newFolder("f.example").toPath();
        // Field values go into the file name after list.: kind=2 alone, kind=2 with city=sz,
        // kind=2 with a page suffix 2, and token=t2; list.json answers everything else.
        String[][] files = {{"list.json", "all"}, {"list.kind=2.json", "rent"}, {"list.kind=2&city=sz.json", "rent-sz"},
                {"list.kind=2.2.json", "rent-2"}, {"list.token=t2.json", "t2"}};
        for (String[] f : files)
            Files.write(dir.resolve(f[0]), ("{\"code\":0,\"data\":[\"" + f[1] + "\"]}").getBytes(StandardCharsets.UTF_8));
        try (StandInBackend backend = new StandInBackend(folder.getRoot().toPath()).start()) {
            OkHttpClient client = new OkHttpClient();
            // Traced: kind=1 has no file and gets all; kind 2 from the body gets rent; kind 2 with
            // city sz gets the more specific rent-sz; kind 2 page 2 gets rent-2; bearer t2 gets
            // t2, while t1, with no file, falls back to all.
            String[][] asked = {{"?kind=1", "", "all"}, {"", "{\"kind\":2}", "rent"}, {"?kind=2&city=sz", "", "rent-sz"},
                    {"?kind=2&page=2", "", "rent-2"}, {"", "t2", "t2"}, {"", "t1", "all"}};
            for (String[] a : asked) {
                Request.Builder request = new Request.Builder().url(backend.url() + "/f.example/list" + a[0]);
                // A second column starting with { is sent as a JSON body; any other non-empty
                // value is sent as an Authorization bearer token.
                if (a[1].startsWith("{")) request.post(RequestBody.create(MediaType.parse("application/json"), a[1]));
                else if (!a[1].isEmpty()) request.header("Authorization", "Bearer " + a[1]);
                String answer = client.newCall(request.build()).execute().body().string();
                assertTrue(a[0] + a[1] + " " + answer, answer.contains("[\"" + a[2] + "\"]"));
            }
        }
    }

    @Test
    public void answersTheRowsHoldingTheFilteredWordsAndFreshIds() throws Exception {
        Path dir = folder.newFolder("s.example").toPath();
        // filterBy names the query parameter w: each list under data keeps only rows containing
        // its value, lists left empty drop out and total becomes the count kept, so w=深 leaves one
        // row, an empty w keeps all three and w=无 leaves only total 0.
        Files.write(dir.resolve("cities.json"), ("{\"code\":0,\"filterBy\":[\"w\"],\"data\":{\"total\":3,\"b\":[{\"n\":\"北京\"}],"
                + "\"s\":[{\"n\":\"上海\"},{\"n\":\"深圳\"}]}}").getBytes(StandardCharsets.UTF_8));
        // {{#}} is replaced on each answer by a new id, new1 then new2 in order of requests.
        Files.write(dir.resolve("post.json"), "{\"code\":0,\"data\":{\"id\":\"{{#}}\"}}".getBytes(StandardCharsets.UTF_8));
        try (StandInBackend backend = new StandInBackend(folder.getRoot().toPath()).start()) {
            OkHttpClient client = new OkHttpClient();
            String[][] asked = {{"/s.example/cities?w=深", "{\"total\":1,\"s\":[{\"n\":\"深圳\"}]}"},
                    {"/s.example/cities?w=", "\"total\":3,"}, {"/s.example/cities?w=无", "\"data\":{\"total\":0}}"},
                    {"/s.example/post", "{\"id\":\"new1\"}"}, {"/s.example/post", "{\"id\":\"new2\"}"}};
            for (String[] a : asked) {
                String answer = client.newCall(new Request.Builder().url(backend.url() + a[0]).build()).execute().body().string();
                assertTrue(a[0] + " " + answer, answer.contains(a[1]));
            }
        }
    }
}
