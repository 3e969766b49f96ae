/*
 * Stand-in server replacement for the app's backend (stubs/server), not the real service.
 * StubServer: HTTPS on ADDRESS:PORT (the JDK's HttpsServer), routing of the paths the app's
 * ApiService calls, Bearer-token check, JSON and multipart bodies. State lives in Store.
 * Usage: java -jar zaldeza-stub-server.jar ADDRESS KEYSTORE.p12 STOREPASS DATA_DIR [PORT]
 */
package pe.zaldeza.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import pe.zaldeza.stubserver.Store.HttpError;
import pe.zaldeza.stubserver.Store.User;

public final class StubServer implements HttpHandler {

    /** The host names the app's code uses (NetworkModule, ApiFactory); URLs the server returns use them too. */
    static final Set<String> HOSTS = Set.of("app.service.example", "app.forms-backend.example");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern RECORD = Pattern.compile("api/form/(\\d+)/(media|pdf)");
    private static final Pattern ERASER = Pattern.compile("api/form/eraser/([^/]+?)(/reject)?");
    private static final Pattern PUBLIC_PDF = Pattern.compile("(pdf|web/pdf)/([0-9a-f]+)(\\.pdf)?");
    private static final Pattern IMAGE = Pattern.compile("img/(area|tenant|user|form)/([\\w-]+)\\.png");

    private final Store store;

    private StubServer(Store store) {
        this.store = store;
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 4) {
            System.err.println("uso: StubServer ADDRESS KEYSTORE.p12 STOREPASS DATA_DIR [PORT]");
            System.exit(2);
        }
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 4 ? Integer.parseInt(args[4]) : 443;
        Store store = new Store(Path.of(args[3]));
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(args[1]))) {
            keys.load(in, args[2].toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, args[2].toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(args[0]), port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", new StubServer(store));
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("Servidor de reemplazo escuchando en https://" + args[0] + ":" + port + " para " + HOSTS);
    }

    private record Reply(int status, String type, byte[] body) {
    }

    @Override
    public void handle(HttpExchange ex) {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        Reply reply;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (store) {
                reply = route(ex, method, path.replaceAll("^/+|/+$", ""), body);
            }
        } catch (HttpError e) {
            reply = error(e.status, e.getMessage());
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
            reply = error(400, "El cuerpo de la solicitud no tiene el formato esperado.");
        } catch (Throwable e) {
            e.printStackTrace();
            reply = error(500, "Error interno del servidor.");
        }
        try {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length);
            ex.getResponseBody().write(reply.body);
        } catch (Exception e) {
            System.out.println("respuesta no enviada: " + e);
        } finally {
            ex.close();
        }
        String version = first(ex, "X-Forwarded-Zaldeza-Version", "ZALDEZA_VERSION");
        String os = first(ex, "X-Forwarded-Zaldeza-Os", "ZALDEZA_OS");
        System.out.println(LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")) + " " + method + " " + ex.getRequestHeaders().getFirst("Host") + path
                + " -> " + reply.status + (version == null ? "" : " [app " + version + " " + os + "]"));
    }

    private static String first(HttpExchange ex, String... names) {
        for (String name : names) {
            String v = ex.getRequestHeaders().getFirst(name);
            if (v != null) return v;
        }
        return null;
    }

    private Reply route(HttpExchange ex, String method, String path, byte[] body) {
        String base = base(ex);
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        switch (method + " " + path) {
            case "POST api/auth/login": return json(store.login(object(body), base));
            case "POST api/auth/password/email": return json(store.recoverPassword(object(body)));
            case "GET api/auth/register/plans": return json(store.plans);
            case "GET api/auth/register/tenants": return json(store.registerTenants(base));
            case "POST api/auth/register": return json(store.register(object(body), base));
            default: break;
        }
        Matcher m = PUBLIC_PDF.matcher(path);
        if (method.equals("GET") && m.matches() && (m.group(1).equals("pdf")) == (m.group(3) != null)) {
            Store.Record r = store.byPubKey.get(m.group(2));
            if (r == null) throw new HttpError(404, "El documento no existe.");
            if (m.group(1).equals("pdf")) return pdf(r);
            String link = base + "/pdf/" + r.pubKey + ".pdf";
            String html = "<!DOCTYPE html><html lang=\"es\"><head><meta charset=\"utf-8\"><title>Registro " + r.id + "</title></head>"
                    + "<body style=\"margin:0\"><p><a href=\"" + link + "\">Descargar PDF del registro " + r.id + "</a></p>"
                    + "<embed src=\"" + link + "\" type=\"application/pdf\" style=\"width:100%;height:90vh\"></body></html>";
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        if (method.equals("GET") && (m = IMAGE.matcher(path)).matches())
            return new Reply(200, "image/png", Pdf.icon(m.group(1) + "/" + m.group(2)));

        User u = store.authenticate(ex.getRequestHeaders().getFirst("Authorization"));
        switch (method + " " + path) {
            case "GET api/tenant/forms/all": return json(store.formsAll(u, base));
            case "GET api/tenant/forms/all/html": return json(store.htmlOffline(u));
            case "GET api/form/updated-list": return json(store.updatedForms(u));
            case "PUT api/user/synchronization": return json(store.synchronize(u));
            case "GET api/form/verify/creation": return json(store.verify(u, q.get("uuid"), base));
            case "POST api/form": return json(store.postForm(u, object(body), base));
            case "GET api/user/list/shared":
                return json(store.sharedList(u, q.get("periodo"), q.get("estado"), q.get("id_formulario"), q.get("usuario"), q.get("termino"), base));
            case "GET api/user/search/share": return json(store.searchUsers(u, q.get("term"), q.get("form_id")));
            case "POST api/form/eraser": return json(store.postWorkflow(u, object(body), base));
            case "PUT api/user/me/associate-fcm-key": return json(store.associateKey(u, q.get("key")));
            case "GET api/user/me/notifications": return json(store.notificationsOf(u));
            default: break;
        }
        if ((m = RECORD.matcher(path)).matches()) {
            int id = Integer.parseInt(m.group(1));
            if (m.group(2).equals("pdf") && (method.equals("POST") || method.equals("GET"))) return pdf(store.recordFor(u, id));
            if (m.group(2).equals("media") && method.equals("POST")) {
                Map<String, Part> parts = multipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
                Part media = parts.get("media");
                return json(store.addMedia(u, id, text(parts.get("uuid")), media == null ? null : media.fileName,
                        media == null ? null : media.type, text(parts.get("type")), media == null ? null : media.data));
            }
        }
        if ((m = ERASER.matcher(path)).matches()) {
            if (m.group(2) == null && method.equals("GET")) return json(store.eraser(u, m.group(1)));
            if (m.group(2) != null && method.equals("PUT")) return json(store.reject(u, m.group(1), object(body)));
        }
        throw new HttpError(404, "Ruta no encontrada: " + method + " /" + path);
    }

    /** Scheme and host for the URLs handed out: the app host the request came to (default app.service.example). */
    private static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceAll(":\\d+$", "").toLowerCase();
        int port = ex.getLocalAddress().getPort();
        return "https://" + (HOSTS.contains(host) ? host : "app.service.example") + (port == 443 ? "" : ":" + port);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JsonObject object(byte[] body) {
        if (body.length == 0) throw new HttpError(400, "Se esperaba un cuerpo JSON.");
        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        if (!e.isJsonObject()) throw new HttpError(400, "Se esperaba un objeto JSON.");
        return e.getAsJsonObject();
    }

    private static Reply json(Object value) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    /** Error body: the app reads "error" (ErrorUtils, BaseRepository) and, on 401, "message" first. */
    private static Reply error(int status, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        o.addProperty("error", text);
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private Reply pdf(Store.Record r) {
        return new Reply(200, "application/pdf", store.pdf(r));
    }

    private record Part(String name, String fileName, String type, byte[] data) {
    }

    private static String text(Part p) {
        return p == null ? null : new String(p.data, StandardCharsets.UTF_8);
    }

    private static Map<String, Part> multipart(String contentType, byte[] body) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/") || !b.find())
            throw new HttpError(400, "Se esperaba un cuerpo multipart/form-data.");
        byte[] delimiter = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new HashMap<>();
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int at = indexOf(data, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headersEnd < 0 ? -1 : indexOf(data, delimiter, headersEnd + 4);
            if (next < 0) throw new HttpError(400, "Cuerpo multipart incompleto.");
            String headers = new String(data, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(headers);
            if (name.find())
                parts.put(name.group(1), new Part(name.group(1), file.find() ? file.group(1) : null,
                        type.find() ? type.group(1).trim() : null, Arrays.copyOfRange(data, headersEnd + 4, next)));
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] wanted, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - wanted.length; i++) {
            for (int j = 0; j < wanted.length; j++) if (data[i + j] != wanted[j]) continue outer;
            return i;
        }
        return -1;
    }
}
