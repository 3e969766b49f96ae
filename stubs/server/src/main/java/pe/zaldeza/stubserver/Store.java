/*
 * Stand-in server replacement for the app's backend (stubs/server), not the real service.
 * Store: the data loaded from stubs/server/data/*.json plus the state built from requests
 * (sessions, submissions, workflow drafts, media, notifications), all kept in memory.
 * Every answer is computed from that state; callers hold the Store's monitor.
 */
package pe.zaldeza.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

final class Store {

    static final ZoneId ZONE = ZoneId.of("America/Lima");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final List<DateTimeFormatter> DATE_TIMES = List.of(ISO, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"),
            DateTimeFormatter.ISO_LOCAL_DATE_TIME, DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"), SHOWN,
            DateTimeFormatter.ofPattern("dd/MM/yyyy, hh:mm a", Locale.US), DateTimeFormatter.ofPattern("yyyy-MM-dd hh:mm:ss"));
    static final List<DateTimeFormatter> DATES = List.of(DAY, DateTimeFormatter.ofPattern("dd/MM/yyyy"),
            DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    /** tipo_campo codes whose answers arrive as files (image, video, gallery, drawing, audio). */
    static final Set<String> MEDIA_TYPES = Set.of("3", "17", "18", "25", "28");
    static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
    static final String SHARED = "COMPARTIDO", REJECTED = "RECHAZADO", FINISHED = "COMPLETADO";

    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Membership {
        String id_usuarios_tenant, id_tenant, id_rol, defecto, fecha_creacion, estado, usuario_registro;
    }

    static final class User {
        int id;
        String id_usuario, nombre, apellidos, email, password, nacionalidad, credits, ultima_sincronizacion, telefono;
        List<Membership> tenants = new ArrayList<>();
        transient String fcmKey;

        String fullName() {
            return (nombre + " " + (apellidos == null ? "" : apellidos)).trim();
        }
    }

    static final class Tenant {
        int id;
        String id_tenant, nombre, id_pais, descripcion;
        boolean registro_abierto;
    }

    static final class Area {
        int id;
        String id_tenant, nombre, estado;
    }

    static final class Notification {
        String id, id_usuario;
        JsonObject data;
    }

    static final class Answer {
        String uuid, itemId, valor, autor;
        Integer indice;
    }

    static final class MediaFile {
        String uuid, itemUuid, fileName, contentType, ext, from;
        byte[] bytes;
    }

    /** A form submission (api/form) or a workflow draft passed between users (api/form/eraser). */
    static final class Record {
        final boolean workflow;
        int id;
        String uuid, formId, tenantId, creatorId, inicio, fin, pubKey;
        List<Answer> answers = new ArrayList<>();
        final List<MediaFile> media = new ArrayList<>();
        String holderId, lastSenderId, status;
        final Set<String> participants = new LinkedHashSet<>();
        final List<String[]> messages = new ArrayList<>();
        LocalDateTime updated;

        Record(boolean workflow) {
            this.workflow = workflow;
        }
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Tenant> tenants = new LinkedHashMap<>();
    final Map<Integer, Area> areas = new HashMap<>();
    final Map<String, JsonObject> forms = new LinkedHashMap<>();
    final Map<String, JsonObject> items = new HashMap<>();
    final Map<String, String> itemForm = new HashMap<>();
    final Map<String, List<JsonObject>> children = new HashMap<>();
    final JsonArray plans;
    final List<JsonObject> htmlTemplates;
    final List<Notification> notifications;
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, Record> submissions = new LinkedHashMap<>();
    final Map<String, Record> workflows = new LinkedHashMap<>();
    final Map<Integer, Record> records = new HashMap<>();
    final Map<String, Record> byPubKey = new HashMap<>();
    final List<String> outbox = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextRecordId = 7001, nextNotificationId = 9101;

    Store(Path dir) throws IOException {
        Gson gson = new Gson();
        List<User> userList = gson.fromJson(read(dir, "users.json"), new TypeToken<List<User>>() {}.getType());
        userList.forEach(u -> users.put(u.id_usuario, u));
        JsonObject t = gson.fromJson(read(dir, "tenants.json"), JsonObject.class);
        for (JsonElement e : t.getAsJsonArray("tenants")) {
            Tenant tenant = gson.fromJson(e, Tenant.class);
            tenants.put(tenant.id_tenant, tenant);
        }
        for (JsonElement e : t.getAsJsonArray("areas")) {
            Area area = gson.fromJson(e, Area.class);
            areas.put(area.id, area);
        }
        for (JsonElement e : gson.fromJson(read(dir, "forms.json"), JsonArray.class)) {
            JsonObject form = e.getAsJsonObject();
            forms.put(s(form, "id_formulario"), form);
            fillStructure(form);
        }
        plans = gson.fromJson(read(dir, "plans.json"), JsonArray.class);
        htmlTemplates = gson.fromJson(read(dir, "html_templates.json"), new TypeToken<List<JsonObject>>() {}.getType());
        notifications = gson.fromJson(read(dir, "notifications.json"), new TypeToken<List<Notification>>() {}.getType());
    }

    private static String read(Path dir, String name) throws IOException {
        return Files.readString(dir.resolve(name), StandardCharsets.UTF_8);
    }

    /** Adds the keys the data file leaves implicit: owner form, page and parent of every item and option. */
    private void fillStructure(JsonObject form) {
        String formId = s(form, "id_formulario");
        for (JsonElement pe : form.getAsJsonArray("paginas")) {
            JsonObject page = pe.getAsJsonObject();
            String pageId = page.get("id").getAsString();
            page.addProperty("id_formularios_paginas", pageId);
            page.addProperty("id_formulario", formId);
            for (JsonElement oe : page.getAsJsonArray("operaciones")) oe.getAsJsonObject().addProperty("id_pagina", pageId);
            fillItems(page.getAsJsonArray("items"), formId, pageId, "-1");
        }
    }

    private void fillItems(JsonArray list, String formId, String pageId, String parent) {
        int orden = 1;
        for (JsonElement ie : list) {
            JsonObject item = ie.getAsJsonObject();
            String id = s(item, "id_item_formulario");
            item.addProperty("id_formulario", formId);
            item.addProperty("id_pagina", pageId);
            item.addProperty("item_id", parent);
            if (!item.has("orden")) item.addProperty("orden", String.valueOf(orden));
            if (!item.has("requerido")) item.addProperty("requerido", "0");
            orden++;
            if (!item.has("opciones")) item.add("opciones", new JsonArray());
            int ordenOption = 1;
            for (JsonElement oe : item.getAsJsonArray("opciones")) {
                JsonObject option = oe.getAsJsonObject();
                option.addProperty("id_item_formulario", id);
                option.addProperty("id_formulario", formId);
                if (!option.has("orden")) option.addProperty("orden", String.valueOf(ordenOption));
                if (!option.has("activo")) option.addProperty("activo", "1");
                ordenOption++;
            }
            items.put(id, item);
            itemForm.put(id, formId);
            if (!item.has("hijos")) item.add("hijos", new JsonArray());
            List<JsonObject> sons = new ArrayList<>();
            item.getAsJsonArray("hijos").forEach(h -> sons.add(h.getAsJsonObject()));
            children.put(id, sons);
            fillItems(item.getAsJsonArray("hijos"), formId, pageId, id);
        }
    }

    // region helpers

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String nullable(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String required(JsonObject o, String key) {
        String v = s(o, key).trim();
        if (v.isEmpty()) throw new HttpError(400, "Falta el campo «" + key + "».");
        return v;
    }

    static boolean blank(String v) {
        return v == null || v.isBlank();
    }

    static String now() {
        return LocalDateTime.now(ZONE).format(ISO);
    }

    static String fold(String text) {
        return Normalizer.normalize(text == null ? "" : text, Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    static LocalDateTime parseDate(String text) {
        if (blank(text)) return null;
        String v = text.trim();
        for (DateTimeFormatter f : DATE_TIMES) {
            try {
                return LocalDateTime.parse(v, f);
            } catch (RuntimeException ignored) {
            }
        }
        for (DateTimeFormatter f : DATES) {
            try {
                return LocalDate.parse(v, f).atStartOfDay();
            } catch (RuntimeException ignored) {
            }
        }
        return null;
    }

    String token() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    User userByEmail(String email) {
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    List<Membership> activeMemberships(User u) {
        List<Membership> list = new ArrayList<>(u.tenants);
        list.removeIf(m -> !"1".equals(m.estado));
        list.sort(Comparator.comparing((Membership m) -> !"1".equals(m.defecto)));
        return list;
    }

    boolean memberOf(User u, String tenantId) {
        return activeMemberships(u).stream().anyMatch(m -> m.id_tenant.equals(tenantId));
    }

    JsonObject formFor(User u, String formId) {
        JsonObject form = forms.get(formId);
        if (form == null || !"1".equals(s(form, "estado"))) throw new HttpError(400, "El formulario " + formId + " no existe.");
        if (!memberOf(u, s(form, "id_tenant"))) throw new HttpError(403, "No tiene acceso al formulario " + formId + ".");
        return form;
    }

    List<JsonObject> formsOf(User u) {
        List<JsonObject> list = new ArrayList<>();
        for (Membership m : activeMemberships(u))
            for (JsonObject f : forms.values())
                if (m.id_tenant.equals(s(f, "id_tenant")) && "1".equals(s(f, "estado"))) list.add(f);
        return list;
    }

    // endregion

    // region sessions, account and registration

    User authenticate(String header) {
        if (blank(header)) throw new HttpError(401, "Falta el encabezado Authorization. Inicie sesión nuevamente.");
        String[] parts = header.trim().split("\\s+", 2);
        String userId = parts.length == 2 && parts[0].equalsIgnoreCase("Bearer") ? sessions.get(parts[1]) : null;
        if (userId == null) throw new HttpError(401, "Su sesión no es válida o expiró. Inicie sesión nuevamente.");
        return users.get(userId);
    }

    JsonObject login(JsonObject body, String base) {
        String email = s(body, "email").trim(), password = s(body, "password");
        if (email.isEmpty() || password.isEmpty()) throw new HttpError(400, "Ingrese su correo y su contraseña.");
        User u = userByEmail(email);
        if (u == null || !MessageDigest.isEqual(u.password.getBytes(StandardCharsets.UTF_8), password.getBytes(StandardCharsets.UTF_8)))
            throw new HttpError(401, "Correo o contraseña incorrectos.");
        String token = token();
        sessions.put(token, u.id_usuario);
        JsonObject out = new JsonObject();
        out.addProperty("access_token", token);
        out.addProperty("token_type", "Bearer");
        out.add("user", userOut(u, base));
        return out;
    }

    JsonObject userOut(User u, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("id_usuario", u.id_usuario);
        o.addProperty("nombre", u.nombre);
        o.addProperty("apellidos", u.apellidos);
        o.addProperty("email", u.email);
        o.addProperty("imagen", base + "/img/user/" + u.id_usuario + ".png");
        o.addProperty("nacionalidad", u.nacionalidad);
        List<Membership> ms = activeMemberships(u);
        o.addProperty("id_rol", ms.isEmpty() ? null : ms.get(0).id_rol);
        o.addProperty("credits", u.credits);
        return o;
    }

    JsonObject recoverPassword(JsonObject body) {
        String email = s(body, "email").trim();
        if (email.isEmpty()) throw new HttpError(400, "Ingrese su correo.");
        User u = userByEmail(email);
        if (u == null) throw new HttpError(400, "No existe una cuenta registrada con el correo " + email + ".");
        String code = String.format("%06d", random.nextInt(1_000_000));
        String mail = "Para: " + u.email + " | Asunto: Restablecer contraseña | Hola " + u.nombre
                + ", su código para restablecer la contraseña es " + code + ".";
        outbox.add(mail);
        System.out.println("[correo] " + mail);
        return message("Le enviamos un correo a " + u.email + " con las instrucciones para restablecer su contraseña.");
    }

    JsonArray registerTenants(String base) {
        JsonArray out = new JsonArray();
        for (Tenant t : tenants.values()) {
            if (!t.registro_abierto) continue;
            out.add(registerTenantOut(t, base));
        }
        return out;
    }

    private JsonObject registerTenantOut(Tenant t, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("id_tenant", Integer.parseInt(t.id_tenant));
        o.addProperty("nombre", t.nombre);
        o.addProperty("descripcion", t.descripcion);
        o.addProperty("imagen", base + "/img/tenant/" + t.id_tenant + ".png");
        return o;
    }

    JsonArray register(JsonObject b, String base) {
        String email = s(b, "email").trim(), names = s(b, "names").trim(), password = s(b, "password");
        String phone = s(b, "phone").trim(), planId = s(b, "plan_id").trim();
        String tenantId = s(b, "tenant_id").trim(), tenantName = s(b, "tenant_name").trim();
        boolean terms = b.has("terms") && !b.get("terms").isJsonNull() && b.get("terms").getAsBoolean();
        if (!EMAIL.matcher(email).matches()) throw new HttpError(400, "El correo no es válido.");
        if (userByEmail(email) != null) throw new HttpError(400, "Ya existe una cuenta con el correo " + email + ".");
        if (names.isEmpty()) throw new HttpError(400, "Ingrese sus nombres.");
        if (password.length() < 8 || password.length() > 16) throw new HttpError(400, "La contraseña debe tener entre 8 y 16 caracteres.");
        if (!phone.matches("[0-9]{9}")) throw new HttpError(400, "El teléfono debe tener 9 dígitos.");
        if (!terms) throw new HttpError(400, "Debe aceptar los términos y condiciones.");
        boolean planFound = false;
        for (JsonElement group : plans)
            for (JsonElement plan : group.getAsJsonObject().getAsJsonArray("planes"))
                planFound |= plan.getAsJsonObject().get("id").getAsString().equals(planId);
        if (!planFound) throw new HttpError(400, "El plan seleccionado no existe.");
        Tenant tenant;
        boolean newTenant = false;
        if (!tenantId.isEmpty()) {
            tenant = tenants.get(tenantId);
            if (tenant == null || !tenant.registro_abierto) throw new HttpError(400, "La empresa seleccionada no admite registros.");
        } else if (!tenantName.isEmpty()) {
            tenant = new Tenant();
            tenant.id = tenants.values().stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            tenant.id_tenant = String.valueOf(tenant.id);
            tenant.nombre = tenantName;
            tenant.id_pais = "PE";
            tenants.put(tenant.id_tenant, tenant);
            newTenant = true;
        } else throw new HttpError(400, "Seleccione una empresa o escriba el nombre de la suya.");
        User u = new User();
        u.id = users.values().stream().mapToInt(x -> x.id).max().orElse(100) + 1;
        u.id_usuario = String.valueOf(u.id);
        u.nombre = names;
        u.apellidos = "";
        u.email = email;
        u.password = password;
        u.telefono = phone;
        u.credits = "0";
        u.ultima_sincronizacion = now();
        Membership m = new Membership();
        m.id_usuarios_tenant = String.valueOf(users.values().stream().flatMap(x -> x.tenants.stream())
                .mapToInt(x -> Integer.parseInt(x.id_usuarios_tenant)).max().orElse(5000) + 1);
        m.id_tenant = tenant.id_tenant;
        m.id_rol = newTenant ? "1" : "3";
        m.defecto = "1";
        m.fecha_creacion = now();
        m.estado = "1";
        m.usuario_registro = u.id_usuario;
        u.tenants.add(m);
        users.put(u.id_usuario, u);
        JsonArray out = new JsonArray();
        for (Membership x : u.tenants) out.add(registerTenantOut(tenants.get(x.id_tenant), base));
        return out;
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    // endregion

    // region templates

    JsonObject tenantOut(Tenant t, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("id_tenant", t.id_tenant);
        o.addProperty("nombre", t.nombre);
        o.addProperty("id_pais", t.id_pais);
        o.addProperty("imagen", base + "/img/tenant/" + t.id_tenant + ".png");
        return o;
    }

    JsonObject areaOut(Area a, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("nombre", a.nombre);
        o.addProperty("icono", base + "/img/area/" + a.id + ".png");
        o.addProperty("estado", a.estado);
        return o;
    }

    JsonObject formOut(JsonObject def, String base) {
        String id = s(def, "id_formulario");
        JsonObject f = new JsonObject();
        f.addProperty("id", Integer.parseInt(id));
        for (String key : List.of("id_formulario", "titulo", "descripcion", "estado", "id_tenant", "short_description",
                "compartir", "id_item_mostrar", "ids_item_mostrar", "mensaje_compartir"))
            f.add(key, def.get(key));
        Area area = areas.get(def.get("id_area").getAsInt());
        JsonObject st = new JsonObject();
        st.addProperty("id", Integer.parseInt(id));
        for (String key : List.of("id_formulario", "titulo", "comentarios", "categoria", "estado", "id_tenant", "tags"))
            st.add(key, def.get(key));
        st.addProperty("icono", base + "/img/area/" + area.id + ".png");
        st.addProperty("imagen", base + "/img/form/" + id + ".png");
        st.add("empresa", tenantOut(tenants.get(s(def, "id_tenant")), base));
        st.add("paginas", def.get("paginas").deepCopy());
        st.add("area", areaOut(area, base));
        f.add("structure", st);
        return f;
    }

    JsonArray formsAll(User u, String base) {
        JsonArray out = new JsonArray();
        for (Membership m : activeMemberships(u)) {
            JsonObject o = new JsonObject();
            o.addProperty("id_usuario", u.id_usuario);
            o.addProperty("id_rol", m.id_rol);
            o.addProperty("id_tenant", m.id_tenant);
            o.addProperty("defecto", m.defecto);
            o.addProperty("fecha_creacion", m.fecha_creacion);
            o.addProperty("id_usuarios_tenant", m.id_usuarios_tenant);
            o.addProperty("estado", m.estado);
            o.addProperty("usuario_registro", m.usuario_registro);
            o.add("tenant", tenantOut(tenants.get(m.id_tenant), base));
            JsonArray list = new JsonArray();
            for (JsonObject f : formsOf(u)) if (m.id_tenant.equals(s(f, "id_tenant"))) list.add(formOut(f, base));
            o.add("forms", list);
            out.add(o);
        }
        return out;
    }

    JsonArray htmlOffline(User u) {
        JsonArray out = new JsonArray();
        Set<String> ids = new LinkedHashSet<>();
        formsOf(u).forEach(f -> ids.add(s(f, "id_formulario")));
        for (JsonObject t : htmlTemplates) {
            if (!ids.contains(s(t, "id_formulario"))) continue;
            StringBuilder html = new StringBuilder();
            t.getAsJsonArray("html").forEach(line -> html.append(line.getAsString()).append('\n'));
            JsonObject o = new JsonObject();
            o.addProperty("id", t.get("id").getAsInt());
            o.addProperty("id_formulario", s(t, "id_formulario"));
            o.addProperty("html_offline", html.toString());
            out.add(o);
        }
        return out;
    }

    JsonArray updatedForms(User u) {
        LocalDateTime last = parseDate(u.ultima_sincronizacion);
        JsonArray out = new JsonArray();
        for (JsonObject f : formsOf(u)) {
            LocalDateTime updated = parseDate(s(f, "updated_at"));
            if (last != null && updated != null && !updated.isAfter(last)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", s(f, "id_formulario"));
            o.addProperty("titulo", s(f, "titulo"));
            o.addProperty("updated_at", s(f, "updated_at"));
            out.add(o);
        }
        return out;
    }

    JsonObject synchronize(User u) {
        u.ultima_sincronizacion = now();
        return message("Sincronización registrada el " + LocalDateTime.now(ZONE).format(SHOWN) + ".");
    }

    // endregion

    // region submissions, media and PDF

    List<Answer> readAnswers(JsonObject body, String formId, User u) {
        List<Answer> list = new ArrayList<>();
        JsonElement arr = body.get("items");
        if (arr == null || arr.isJsonNull()) return list;
        for (JsonElement e : arr.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Answer a = new Answer();
            a.itemId = required(o, "id_item_formulario");
            if (!formId.equals(itemForm.get(a.itemId)))
                throw new HttpError(400, "El ítem " + a.itemId + " no pertenece al formulario " + formId + ".");
            a.uuid = blank(s(o, "uuid")) ? java.util.UUID.randomUUID().toString() : s(o, "uuid");
            a.valor = nullable(o, "valor");
            a.indice = o.has("indice") && !o.get("indice").isJsonNull() ? o.get("indice").getAsInt() : null;
            a.autor = blank(a.valor) ? null : u.id_usuario;
            list.add(a);
        }
        return list;
    }

    private Record newRecord(boolean workflow, String uuid, JsonObject form, User u, JsonObject body) {
        Record r = new Record(workflow);
        r.id = nextRecordId++;
        r.uuid = uuid;
        r.formId = s(form, "id_formulario");
        r.tenantId = s(form, "id_tenant");
        r.creatorId = u.id_usuario;
        r.inicio = s(body, "fecha_inicio");
        r.fin = s(body, "fecha_final");
        r.pubKey = token();
        r.updated = LocalDateTime.now(ZONE);
        r.participants.add(u.id_usuario);
        records.put(r.id, r);
        byPubKey.put(r.pubKey, r);
        return r;
    }

    JsonObject syncData(Record r, String base) {
        JsonObject d = new JsonObject();
        d.addProperty("id", String.valueOf(r.id));
        d.addProperty("pdf", base + "/pdf/" + r.pubKey + ".pdf");
        d.addProperty("pdf_secure", base + "/api/form/" + r.id + "/pdf");
        d.addProperty("pdf_secure_web", base + "/web/pdf/" + r.pubKey);
        d.addProperty("media", base + "/api/form/" + r.id + "/media");
        d.addProperty("name", s(forms.get(r.formId), "titulo") + " N° " + r.id);
        return d;
    }

    private JsonObject withData(String text, Record r, String base) {
        JsonObject o = message(text);
        o.add("data", syncData(r, base));
        return o;
    }

    JsonObject postForm(User u, JsonObject body, String base) {
        String uuid = required(body, "uuid");
        JsonObject form = formFor(u, required(body, "id_formulario"));
        String creator = s(body, "id_usuario_creador");
        if (!creator.isEmpty() && !creator.equals(u.id_usuario))
            throw new HttpError(403, "El creador del formulario no coincide con la sesión iniciada.");
        Record r = submissions.get(uuid);
        if (r != null) {
            if (!r.creatorId.equals(u.id_usuario)) throw new HttpError(409, "El identificador " + uuid + " ya fue usado por otro usuario.");
            return withData("El formulario ya estaba registrado.", r, base);
        }
        List<Answer> answers = readAnswers(body, s(form, "id_formulario"), u);
        r = newRecord(false, uuid, form, u, body);
        r.answers = answers;
        submissions.put(uuid, r);
        return withData("Formulario registrado correctamente.", r, base);
    }

    JsonObject verify(User u, String uuid, String base) {
        if (blank(uuid)) throw new HttpError(400, "Falta el parámetro «uuid».");
        Record r = submissions.get(uuid);
        if (r == null) throw new HttpError(422, "El formulario aún no ha sido creado.");
        if (!r.creatorId.equals(u.id_usuario)) throw new HttpError(409, "El identificador " + uuid + " pertenece a otro usuario.");
        return withData("El formulario ya fue registrado.", r, base);
    }

    Record recordFor(User u, int id) {
        Record r = records.get(id);
        if (r == null) throw new HttpError(404, "No existe el registro " + id + ".");
        if (!r.participants.contains(u.id_usuario)) throw new HttpError(403, "No tiene acceso al registro " + id + ".");
        return r;
    }

    JsonObject addMedia(User u, int id, String uuid, String fileName, String contentType, String ext, byte[] bytes) {
        Record r = recordFor(u, id);
        if (bytes == null) throw new HttpError(400, "Falta el archivo en la parte «media».");
        MediaFile m = new MediaFile();
        m.uuid = uuid == null ? "" : uuid.trim();
        m.itemUuid = r.answers.stream().filter(a -> a.uuid.equals(m.uuid)).map(a -> a.uuid).findFirst().orElse(null);
        m.fileName = fileName == null || fileName.isBlank() ? "archivo" + (ext == null ? "" : ext.trim()) : fileName.replaceAll("[\\\\/]", "_");
        m.contentType = contentType == null ? "application/octet-stream" : contentType;
        m.ext = ext == null ? "" : ext.trim();
        m.from = u.id_usuario;
        m.bytes = bytes;
        r.media.removeIf(x -> x.uuid.equals(m.uuid) && x.fileName.equals(m.fileName));
        r.media.add(m);
        r.updated = LocalDateTime.now(ZONE);
        JsonObject o = message("Archivo " + m.fileName + " recibido (" + (bytes.length + 1023) / 1024 + " KB).");
        o.addProperty("countMultimediaAvailable", pendingMedia(r));
        return o;
    }

    /** Media answers of the record that have no file yet. */
    int pendingMedia(Record r) {
        int n = 0;
        for (Answer a : r.answers) {
            String tipo = s(items.get(a.itemId), "tipo_campo");
            if (MEDIA_TYPES.contains(tipo) && r.media.stream().noneMatch(m -> a.uuid.equals(m.itemUuid))) n++;
        }
        return n;
    }

    byte[] pdf(Record r) {
        return Pdf.document(pdfLines(r));
    }

    private List<String> pdfLines(Record r) {
        JsonObject form = forms.get(r.formId);
        List<String> lines = new ArrayList<>();
        lines.add("# " + s(form, "titulo"));
        lines.add("Empresa: " + tenants.get(r.tenantId).nombre);
        lines.add("Registro N° " + r.id + "    UUID: " + r.uuid);
        lines.add("Registrado por: " + users.get(r.creatorId).fullName());
        lines.add("Inicio: " + (blank(r.inicio) ? "-" : r.inicio) + "    Fin: " + (blank(r.fin) ? "-" : r.fin));
        if (r.workflow) {
            lines.add("Estado: " + r.status + (r.holderId == null ? "" : "    A cargo de: " + users.get(r.holderId).fullName()));
        }
        for (JsonElement pe : form.getAsJsonArray("paginas")) {
            JsonObject page = pe.getAsJsonObject();
            lines.add("## " + s(page, "titulo"));
            for (JsonElement ie : page.getAsJsonArray("items")) {
                JsonObject item = ie.getAsJsonObject();
                String tipo = s(item, "tipo_campo");
                String label = s(item, "instrucciones");
                List<JsonObject> sons = children.get(s(item, "id_item_formulario"));
                if ("8".equals(tipo) && sons.isEmpty()) {
                    lines.add("  " + label.toUpperCase(Locale.ROOT));
                } else if (!sons.isEmpty()) {
                    Set<Integer> indices = new TreeSet<>();
                    for (Answer a : r.answers)
                        if (sons.stream().anyMatch(c -> s(c, "id_item_formulario").equals(a.itemId)))
                            indices.add(a.indice == null ? 0 : a.indice);
                    if (indices.isEmpty()) lines.add("  " + label + ": (sin registros)");
                    for (int index : indices) {
                        lines.add("  " + label + " #" + (index + 1));
                        for (JsonObject c : sons)
                            lines.add("    " + s(c, "instrucciones") + ": " + display(r, c, answer(r, s(c, "id_item_formulario"), index)));
                    }
                } else {
                    lines.add("  " + label + ": " + display(r, item, answer(r, s(item, "id_item_formulario"), null)));
                }
            }
        }
        if (!r.media.isEmpty()) {
            lines.add("## Archivos recibidos (" + r.media.size() + ")");
            for (MediaFile m : r.media) {
                Answer a = r.answers.stream().filter(x -> x.uuid.equals(m.itemUuid)).findFirst().orElse(null);
                String owner = a == null ? "Sin ítem asociado" : s(items.get(a.itemId), "instrucciones");
                lines.add("  " + owner + ": " + m.fileName + " (" + (m.bytes.length + 1023) / 1024 + " KB, " + m.contentType + ")");
            }
        }
        if (!r.messages.isEmpty()) {
            lines.add("## Mensajes");
            for (String[] msg : r.messages) lines.add("  " + msg[0] + ": " + msg[1]);
        }
        lines.add("");
        lines.add("Actualizado el " + r.updated.format(SHOWN));
        return lines;
    }

    private Answer answer(Record r, String itemId, Integer index) {
        for (Answer a : r.answers)
            if (a.itemId.equals(itemId) && (index == null || index.equals(a.indice == null ? 0 : a.indice))) return a;
        return null;
    }

    private String optionLabel(JsonObject item, String optionId) {
        for (JsonElement oe : item.getAsJsonArray("opciones"))
            if (s(oe.getAsJsonObject(), "id_item_seleccion_formularios").equals(optionId.trim()))
                return s(oe.getAsJsonObject(), "valor");
        return optionId;
    }

    /** The answer as a reader sees it: option labels, Sí/No, coordinates, attached files. */
    String display(Record r, JsonObject item, Answer a) {
        String tipo = s(item, "tipo_campo");
        if (MEDIA_TYPES.contains(tipo)) {
            List<String> names = new ArrayList<>();
            if (a != null) r.media.stream().filter(m -> a.uuid.equals(m.itemUuid)).forEach(m -> names.add(m.fileName));
            return names.isEmpty() ? "(sin archivo)" : String.join(", ", names);
        }
        if (a == null || blank(a.valor)) return "-";
        String v = a.valor.trim();
        switch (tipo) {
            case "2":
            case "16":
                return optionLabel(item, v);
            case "15": {
                List<String> labels = new ArrayList<>();
                for (String id : v.split(",")) if (!id.isBlank()) labels.add(optionLabel(item, id));
                return String.join(", ", labels);
            }
            case "7":
                return "1".equals(v) ? "Sí" : "0".equals(v) ? "No" : v;
            case "10": {
                String[] p = v.split(",");
                return p.length >= 2 ? "lat " + p[0].trim() + ", lng " + p[1].trim() + (p.length > 2 ? " (" + p[2].trim() + ")" : "") : v;
            }
            case "26":
                return signature(v);
            default:
                return v;
        }
    }

    private static String signature(String value) {
        try {
            String data = value.contains(",") && value.startsWith("data:") ? value.substring(value.indexOf(',') + 1) : value;
            byte[] b = Base64.getMimeDecoder().decode(data);
            if (b.length > 24 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
                int w = ((b[16] & 0xff) << 24) | ((b[17] & 0xff) << 16) | ((b[18] & 0xff) << 8) | (b[19] & 0xff);
                int h = ((b[20] & 0xff) << 24) | ((b[21] & 0xff) << 16) | ((b[22] & 0xff) << 8) | (b[23] & 0xff);
                return "firma recibida (imagen PNG de " + w + "x" + h + ")";
            }
            return "firma recibida (" + b.length + " bytes)";
        } catch (IllegalArgumentException e) {
            return "firma recibida (" + value.length() + " caracteres)";
        }
    }

    // endregion

    // region workflow

    String stateFor(Record r, User u) {
        if (FINISHED.equals(r.status) || REJECTED.equals(r.status)) return r.status;
        return u.id_usuario.equals(r.holderId) ? "RECIBIDO" : "ENVIADO";
    }

    JsonObject postWorkflow(User u, JsonObject body, String base) {
        String uuid = required(body, "uuid");
        String finalizar = s(body, "finalizar");
        if (!finalizar.equals("0") && !finalizar.equals("1")) throw new HttpError(400, "«finalizar» debe ser 0 (compartir) o 1 (finalizar).");
        JsonObject form = formFor(u, required(body, "id_formulario"));
        String compartir = s(form, "compartir");
        if (!compartir.equals("3") && !compartir.equals("4")) throw new HttpError(400, "El formulario «" + s(form, "titulo") + "» no se puede compartir.");
        Record r = workflows.get(uuid);
        if (r == null) {
            if (finalizar.equals("1") && compartir.equals("4"))
                throw new HttpError(400, "Este formulario debe compartirse antes de finalizarse.");
        } else {
            if (FINISHED.equals(r.status)) throw new HttpError(409, "El formulario ya fue finalizado.");
            if (!u.id_usuario.equals(r.holderId)) throw new HttpError(403, "Este formulario no está a su cargo.");
            if (!r.formId.equals(s(form, "id_formulario"))) throw new HttpError(400, "El uuid " + uuid + " corresponde a otro formulario.");
        }
        User recipient = null;
        if (finalizar.equals("0")) {
            recipient = users.get(s(body, "id_usuario_compartir"));
            if (recipient == null) throw new HttpError(400, "Seleccione un usuario para compartir el formulario.");
            if (recipient == u) throw new HttpError(400, "No puede compartir el formulario consigo mismo.");
            if (!memberOf(recipient, s(form, "id_tenant")))
                throw new HttpError(400, recipient.fullName() + " no pertenece a la empresa del formulario.");
        }
        List<Answer> incoming = readAnswers(body, s(form, "id_formulario"), u);
        if (r == null) {
            r = newRecord(true, uuid, form, u, body);
            workflows.put(uuid, r);
        } else if (!blank(s(body, "fecha_final"))) r.fin = s(body, "fecha_final");
        Map<String, Answer> old = new HashMap<>();
        for (Answer a : r.answers) old.put(a.itemId + "#" + a.indice, a);
        for (Answer a : incoming) {
            Answer prev = old.get(a.itemId + "#" + a.indice);
            if (prev != null && Objects.equals(prev.valor, a.valor)) a.autor = prev.autor;
        }
        r.answers = incoming;
        String mensaje = s(body, "mensaje").trim();
        if (!mensaje.isEmpty()) r.messages.add(new String[]{u.fullName(), mensaje});
        r.updated = LocalDateTime.now(ZONE);
        String titulo = s(form, "titulo");
        String text;
        if (recipient != null) {
            r.status = SHARED;
            r.lastSenderId = u.id_usuario;
            r.holderId = recipient.id_usuario;
            r.participants.add(recipient.id_usuario);
            notify(recipient, "Formulario recibido", u.fullName() + " le compartió «" + titulo + "»."
                    + (mensaje.isEmpty() ? "" : " Mensaje: " + mensaje));
            text = "Formulario compartido con " + recipient.fullName() + ".";
        } else {
            r.status = FINISHED;
            r.holderId = null;
            for (String p : r.participants)
                if (!p.equals(u.id_usuario)) notify(users.get(p), "Formulario completado", u.fullName() + " finalizó «" + titulo + "».");
            text = "Formulario finalizado.";
        }
        JsonObject o = message(text);
        JsonObject d = syncData(r, base);
        JsonObject data = new JsonObject();
        for (String key : List.of("id", "pdf", "media", "name")) data.add(key, d.get(key));
        o.add("data", data);
        return o;
    }

    Record workflowFor(User u, String uuid) {
        Record r = workflows.get(uuid);
        if (r == null) throw new HttpError(404, "No existe el formulario compartido " + uuid + ".");
        if (!r.participants.contains(u.id_usuario)) throw new HttpError(403, "No participa en el formulario compartido " + uuid + ".");
        return r;
    }

    JsonObject eraser(User u, String uuid) {
        Record r = workflowFor(u, uuid);
        JsonObject o = new JsonObject();
        o.addProperty("id_formulario", r.formId);
        o.addProperty("uuid", r.uuid);
        o.addProperty("estado_compartido", stateFor(r, u));
        JsonArray list = new JsonArray();
        boolean holder = u.id_usuario.equals(r.holderId);
        for (Answer a : r.answers) {
            JsonObject i = new JsonObject();
            i.addProperty("uuid", a.uuid);
            i.addProperty("id_item_formulario", a.itemId);
            i.addProperty("valor", workflowValue(s(items.get(a.itemId), "tipo_campo"), a.valor));
            // Editable ("2") for the current holder on empty answers and on their own; read-only ("1") otherwise.
            i.addProperty("estado", holder && (blank(a.valor) || u.id_usuario.equals(a.autor)) ? "2" : "1");
            i.addProperty("indice", a.indice == null ? 0 : a.indice);
            list.add(i);
        }
        o.add("items", list);
        return o;
    }

    private static String workflowValue(String tipo, String valor) {
        LocalDateTime d = "12".equals(tipo) || "13".equals(tipo) ? parseDate(valor) : null;
        if (d == null) return valor;
        return "12".equals(tipo) ? d.format(ISO) : d.format(DAY);
    }

    JsonObject reject(User u, String uuid, JsonObject body) {
        Record r = workflowFor(u, uuid);
        if (!SHARED.equals(r.status) || !u.id_usuario.equals(r.holderId))
            throw new HttpError(409, "Solo quien recibió el formulario puede rechazarlo.");
        List<String> reasons = new ArrayList<>();
        JsonElement errors = body.get("errors");
        if (errors != null && errors.isJsonArray())
            errors.getAsJsonArray().forEach(e -> { if (!e.isJsonNull() && !e.getAsString().isBlank()) reasons.add(e.getAsString().trim()); });
        if (reasons.isEmpty()) throw new HttpError(400, "Indique el motivo del rechazo.");
        User back = users.get(r.lastSenderId);
        String reason = String.join("; ", reasons);
        r.status = REJECTED;
        r.lastSenderId = u.id_usuario;
        r.holderId = back.id_usuario;
        r.messages.add(new String[]{u.fullName(), reason});
        r.updated = LocalDateTime.now(ZONE);
        notify(back, "Formulario rechazado", u.fullName() + " rechazó «" + s(forms.get(r.formId), "titulo") + "»: " + reason);
        return message("El formulario fue devuelto a " + back.fullName() + ".");
    }

    JsonArray sharedList(User u, String periodo, String estado, String formId, String usuario, String termino, String base) {
        if (!blank(periodo) && !periodo.trim().matches("\\d{4}-\\d{2}")) throw new HttpError(400, "El periodo debe tener la forma AAAA-MM.");
        if (!blank(estado) && !Set.of("ENVIADO", "RECIBIDO", REJECTED, FINISHED).contains(estado.trim()))
            throw new HttpError(400, "Estado desconocido: " + estado + ".");
        List<Record> list = new ArrayList<>();
        for (Record r : workflows.values()) {
            if (!r.participants.contains(u.id_usuario)) continue;
            if (!blank(periodo) && !r.updated.format(DAY).startsWith(periodo.trim())) continue;
            if (!blank(estado) && !stateFor(r, u).equals(estado.trim())) continue;
            if (!blank(formId) && !r.formId.equals(formId.trim())) continue;
            String origin = users.get(r.creatorId).fullName();
            String sender = r.lastSenderId == null ? origin : users.get(r.lastSenderId).fullName();
            if (!blank(usuario) && !fold(origin + " " + sender).contains(fold(usuario.trim()))) continue;
            if (!blank(termino)) {
                StringBuilder text = new StringBuilder(s(forms.get(r.formId), "titulo") + " " + r.uuid + " " + r.id);
                r.answers.forEach(a -> text.append(' ').append(a.valor == null ? "" : display(r, items.get(a.itemId), a)));
                if (!fold(text.toString()).contains(fold(termino.trim()))) continue;
            }
            list.add(r);
        }
        list.sort(Comparator.comparing((Record r) -> r.updated).reversed());
        JsonArray out = new JsonArray();
        for (Record r : list) out.add(sharedOut(r, u, base));
        return out;
    }

    private JsonObject sharedOut(Record r, User u, String base) {
        JsonObject form = forms.get(r.formId);
        Area area = areas.get(form.get("id_area").getAsInt());
        Tenant t = tenants.get(r.tenantId);
        JsonObject o = new JsonObject();
        o.addProperty("id_formulario", r.formId);
        o.addProperty("uuid", r.uuid);
        o.addProperty("titulo", s(form, "titulo"));
        o.addProperty("id_area", String.valueOf(area.id));
        o.addProperty("fecha_registro", r.updated.format(SHOWN));
        o.addProperty("usuario_origen", users.get(r.creatorId).fullName());
        o.addProperty("usuario_envia", users.get(r.lastSenderId == null ? r.creatorId : r.lastSenderId).fullName());
        o.add("area", areaOut(area, base));
        JsonObject empresa = new JsonObject();
        empresa.addProperty("id_empresa", t.id_tenant);
        empresa.addProperty("nombre", t.nombre);
        empresa.addProperty("id_tenant", t.id_tenant);
        o.add("empresa", empresa);
        o.addProperty("estado_compartido", stateFor(r, u));
        o.addProperty("pdf", base + "/pdf/" + r.pubKey + ".pdf");
        o.addProperty("pdf_secure", base + "/api/form/" + r.id + "/pdf");
        o.addProperty("pdf_secure_web", base + "/web/pdf/" + r.pubKey);
        List<String> shown = new ArrayList<>();
        for (String id : s(form, "ids_item_mostrar").split(",")) {
            Answer a = blank(id) ? null : answer(r, id.trim(), null);
            if (a != null && !blank(a.valor)) shown.add(display(r, items.get(a.itemId), a).replace(',', ' '));
        }
        o.addProperty("valor_item_mostrar", String.join(",", shown));
        JsonArray msgs = new JsonArray();
        for (String[] m : r.messages) {
            JsonObject x = new JsonObject();
            x.addProperty("usuario", m[0]);
            x.addProperty("mensaje", m[1]);
            msgs.add(x);
        }
        o.add("mensajes", msgs);
        return o;
    }

    JsonArray searchUsers(User u, String term, String formId) {
        Set<String> tenantIds = new LinkedHashSet<>();
        if (blank(formId)) activeMemberships(u).forEach(m -> tenantIds.add(m.id_tenant));
        else tenantIds.add(s(formFor(u, formId.trim()), "id_tenant"));
        String wanted = fold(term == null ? "" : term.trim());
        JsonArray out = new JsonArray();
        for (User x : users.values()) {
            if (x == u || tenantIds.stream().noneMatch(t -> memberOf(x, t))) continue;
            if (!fold(x.fullName() + " " + x.email).contains(wanted)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", x.id_usuario);
            o.addProperty("nombre", x.fullName());
            out.add(o);
        }
        return out;
    }

    // endregion

    // region notifications

    void notify(User to, String title, String body) {
        Notification n = new Notification();
        n.id = String.valueOf(nextNotificationId++);
        n.id_usuario = to.id_usuario;
        n.data = new JsonObject();
        n.data.addProperty("title", title);
        n.data.addProperty("body", body);
        n.data.addProperty("module", "main");
        n.data.addProperty("submodule", "notification");
        n.data.addProperty("action", "default");
        n.data.addProperty("date", LocalDateTime.now(ZONE).format(SHOWN));
        notifications.add(n);
        if (!blank(to.fcmKey)) System.out.println("[push] para " + to.email + " (clave " + to.fcmKey + "): " + title + " - " + body);
    }

    JsonArray notificationsOf(User u) {
        List<Notification> list = new ArrayList<>();
        for (Notification n : notifications) if (u.id_usuario.equals(n.id_usuario)) list.add(n);
        list.sort(Comparator.comparing((Notification n) -> {
            LocalDateTime d = parseDate(s(n.data, "date"));
            return d == null ? LocalDateTime.MIN : d;
        }).reversed());
        JsonArray out = new JsonArray();
        for (Notification n : list) {
            JsonObject o = new JsonObject();
            o.addProperty("id", n.id);
            o.add("data", n.data.deepCopy());
            out.add(o);
        }
        return out;
    }

    JsonObject associateKey(User u, String key) {
        u.fcmKey = key == null ? "" : key.trim();
        return message(u.fcmKey.isEmpty() ? "Dispositivo registrado sin clave de notificaciones."
                : "Clave de notificaciones registrada.");
    }

    // endregion
}
