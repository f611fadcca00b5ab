/*
 * Stand-in for the app's backend (stubs/server; NOT the real service): the data, loaded from
 * seed.json and then kept in memory, and the answer of every /flapi/ endpoint the app posts to,
 * each computed from the stored data and the request. StubServer carries the HTTP side (captcha
 * image, uploads, stored files). Envelope {"code","message","data"}; code 1 = success, 3 = bad token.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

/**
 * Store owns the seed-derived tables in db and the token table. handle, login, account and the
 * article page are synchronized on it, so the instance helpers they call also run one request at a
 * time when reached through them. The static helpers touch only the objects passed to them.
 */
final class Store {
    /** What the HTTP side hands over for one call. */
    static final class Req {
        /**
         * Form fields of the request by name; p gives null for a field that was not sent.
         */
        final Map<String, String> form = new HashMap<>();
        /**
         * Parsed JSON body, or null; handle replaces null with an empty object so body lookups
         * never meet null.
         */
        JsonObject json;
        /** "http://host:port/" as the client addressed this server. */
        String base;
        /** The caller's account, when its token is valid. */
        JsonObject account;
        /**
         * The account kind as text; login compares it with the account's numeric type, so "2"
         * selects organisation accounts only.
         */
        String userType;

        String p(String k) {
            return form.get(k);
        }

        /**
         * Parses through double and truncates, so "3", " 3 " and "3.9" all give 3. A missing field
         * (trim on null throws) or text that is not a number gives d.
         */
        int i(String k, int d) {
            try {
                return (int) Double.parseDouble(p(k).trim());
            } catch (Exception e) {
                return d;
            }
        }
    }

    /** Calls that send no token. */
    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("general/getValidateCode", "user/login",
            "member/login", "fxCate/getAllCateList", "fxLayer/getLayerList",
            "fxLayer/getDockingPeriod", "fxLayer/getDockingType", "fxPlace/getPlaceList", "city/getProvList",
            "city/getCityList", "city/getCountyList"));
    /** Every endpoint (the others of PUBLIC need a token). */
    static final Set<String> API = new HashSet<>(PUBLIC);

    static {
        API.addAll(Arrays.asList("user/logout", "member/logout", "fileManager/uploadFile",
                "subject/checkRight", "subject/getSubject", "subject/getSubjectByName", "subject/addSubject",
                "subject/getRegulatoryRecord", "subject/getSubjectListByArea", "subject/getSubjectView",
                "testing/getTestingListByArea", "testing/getInfoById",
                "regulatorySubject/getSubjectList", "regulatorySubject/getRcode", "regulatorySubject/getRcodeById",
                "regulatorySubject/updateRcode", "regulatoryTesting/getTestingList", "regulatoryTesting/getRcode",
                "regulatoryTesting/getRcodeById", "regulatoryTesting/getRcodeByCid", "regulatoryTesting/updateRcode",
                "regulatoryTesting/getInstrumentListById", "regulatoryTesting/getInstrumentDetailById",
                "checkSubject/getSubjectList", "checkSubject/getRcode", "checkSubject/getRcodeById",
                "checkSubject/updateRcode", "checkSubject/getRcodeListBycid", "checkSubject/getRcodeListBytid",
                "checkSubject/getCheckers", "notice/getNoticeList", "notice/getNoticeById", "information/getListByCid",
                "information/getBadInfoList", "subjectCheck/addSubjectCheck", "sceneProve/addRecord",
                "thunderdisaster/addThunder"));
    }

    /**
     * Every conversion between a day and epoch seconds, in both directions, uses this zone.
     */
    private static final ZoneId Z = ZoneId.systemDefault();
    final JsonObject db;
    /**
     * Read once at construction. It fills the seed placeholders, stamps new units and is the
     * default list year, so it does not change while the server runs.
     */
    final int year = LocalDate.now().getYear();
    /**
     * Maps each issued token to the very account object held in db; logout relies on that identity
     * to drop entries.
     */
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /**
     * One counter shared by all tables. insert overwrites any id a record carried, so new rows get
     * 1000, 1001, … in creation order across every table.
     */
    private int nextId = 1000;

    Store(String seed) {
        // Replaces {Y-9} through {Y-1} and {Y} with the current year minus k. For example, {Y-1}
        // becomes last year's number, so seeded records keep the same distance from today on every
        // start.
        for (int k = 9; k >= 0; k--) {
            seed = seed.replace(k == 0 ? "{Y}" : "{Y-" + k + "}", String.valueOf(year - k));
        }
        db = JsonParser.parseString(seed).getAsJsonObject();
        // The app reads these dates as epoch seconds: keep them so.
        for (JsonObject r : all("unitRecords")) {
            // A value that is neither all digits nor a recognised day becomes 0, which day() later
            // shows as null.
            r.addProperty("checkTime", secs(r.get("checkTime")));
        }
        for (JsonObject r : all("testRecords")) {
            for (String k : new String[]{"addtime", "startDate", "endDate"}) {
                r.addProperty(k, secs(r.get(k)));
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject o(Object... kv) {
        // Keys sit at even positions and values at odd ones, each value converted by el; a
        // repeated key keeps the later value because JsonObject.add replaces.
        JsonObject r = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            r.add((String) kv[k], el(kv[k + 1]));
        }
        return r;
    }

    /**
     * JsonElements pass through uncopied, so a db object put into a reply is the live one.
     * Collections are converted element by element, and anything else, strings included, becomes
     * its toString text.
     */
    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(el(x));
            }
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static String s(JsonObject r, String k) {
        JsonElement e = r == null ? null : r.get(k);
        // Gives null for a null object, a missing key or JSON null. A primitive gives its text
        // (number 5 gives "5"), and an object or array gives its JSON text.
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /**
     * Every failure is caught, so a missing, null or non-numeric value, or a null r, gives 0; a
     * numeric string such as "12" still gives 12.
     */
    static int n(JsonObject r, String k) {
        try {
            return r.get(k).getAsInt();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * True only for a primitive whose text is "true" or "1"; false, 0, null, absent fields,
     * objects and arrays all count as false.
     */
    static boolean b(JsonObject r, String k) {
        JsonElement e = r == null ? null : r.get(k);
        if (e == null || !e.isJsonPrimitive()) {
            return false;
        }
        String v = e.getAsString();
        return "true".equals(v) || "1".equals(v);
    }

    /** Copies the named fields of src into into (absent ones as null). */
    static JsonObject copy(JsonObject src, JsonObject into, String... keys) {
        for (String k : keys) {
            JsonElement e = src == null ? null : src.get(k);
            // Values are deep-copied, so changing the result never changes the stored record.
            into.add(k, e == null ? JsonNull.INSTANCE : e.deepCopy());
        }
        return into;
    }

    /** Takes over the fields the caller sent (a field it left out stays as it was). */
    static void take(JsonObject body, JsonObject into, String... keys) {
        for (String k : keys) {
            // A field sent as JSON null is present, so it overwrites the stored value with null.
            if (body.has(k)) {
                into.add(k, body.get(k).deepCopy());
            }
        }
    }

    static JsonObject ok(Object data) {
        return o("code", 1, "message", "成功", "data", data);
    }

    static JsonObject fail(String msg) {
        // Refusals in this class all use code 0; data stays null unless a caller replaces it
        // afterwards.
        return o("code", 0, "message", msg, "data", null);
    }

    static JsonArray arr(JsonObject r, String k) {
        JsonElement e = r == null ? null : r.get(k);
        // A missing or non-array field gives a fresh detached array, so adding to it leaves r
        // unchanged.
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    List<JsonObject> all(String name) {
        // Creates an empty table for an unknown name as a side effect. The returned list is new
        // but holds the live records, so editing a record edits db while adding to the list does
        // not.
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(name)) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    JsonObject find(String name, int id) {
        for (JsonObject r : all(name)) {
            // Linear scan; the first record with that id wins, and null is returned when none
            // matches.
            if (n(r, "id") == id) {
                return r;
            }
        }
        return null;
    }

    JsonObject insert(String name, JsonObject r) {
        r.addProperty("id", nextId++);
        // Makes sure the table exists before getAsJsonArray, which would otherwise give null for
        // an unknown name.
        all(name);
        db.getAsJsonArray(name).add(r);
        return r;
    }

    /** Epoch seconds of a number of seconds or a day (seed "yyyy-MM-dd", the app's "yyyy/MM/dd"). */
    static long secs(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) {
            return 0;
        }
        String t = e.getAsString().trim();
        // Text of digits, optionally negative, is taken as seconds already.
        if (t.matches("-?\\d+")) {
            return Long.parseLong(t);
        }
        // Single-letter M and d accept one- or two-digit months and days, so both padded and
        // unpadded forms parse. Each separator is tried in turn, and anything else gives 0.
        for (String f : new String[]{"yyyy-M-d", "yyyy/M/d"}) {
            try {
                return LocalDate.parse(t, DateTimeFormatter.ofPattern(f)).atStartOfDay(Z).toEpochSecond();
            } catch (Exception ignored) {
                // next form
            }
        }
        return 0;
    }

    static String day(long secs) {
        // 0 stands for "no date" and becomes null; other values give the ISO day in zone Z.
        return secs == 0 ? null : Instant.ofEpochSecond(secs).atZone(Z).toLocalDate().toString();
    }

    static int yearOf(long secs) {
        return Instant.ofEpochSecond(secs).atZone(Z).getYear();
    }

    /** When a record took place: a test's end date, a supervision's check time. */
    static long when(JsonObject r) {
        // endDate takes precedence. A record with neither field gets 0 and so sorts last under
        // NEWEST.
        long t = secs(r.get("endDate"));
        return t != 0 ? t : secs(r.get("checkTime"));
    }

    /**
     * Later records come first. Ties go to the higher id, so of two records with the same time the
     * one inserted later leads.
     */
    static final Comparator<JsonObject> NEWEST = (x, y) -> x == y ? 0
            : when(x) != when(y) ? Long.compare(when(y), when(x)) : n(y, "id") - n(x, "id");

    JsonObject unit(int id) {
        return find("units", id);
    }

    JsonObject org(int id) {
        return find("orgs", id);
    }

    /** The province a caller looks after: a regulator's own, an organisation's or unit's seat. */
    String scope(JsonObject acc) {
        // Type 1 uses the account's own prov, type 2 its organisation's and any other type the
        // unit named by companyId. A company that cannot be found gives null.
        int t = n(acc, "type");
        return t == 1 ? s(acc, "prov") : s(t == 2 ? org(n(acc, "companyId")) : unit(n(acc, "companyId")), "prov");
    }

    boolean inScope(JsonObject acc, JsonObject subject) {
        // Objects.equals also treats two null provinces as a match.
        return subject != null && Objects.equals(scope(acc), s(subject, "prov"));
    }

    List<JsonObject> records(String name, int companyId, int tid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : all(name)) {
            // tid 0 means records of any organisation. The result is sorted newest first, and
            // draft and view depend on that order.
            if (n(r, "companyId") == companyId && (tid == 0 || n(r, "tid") == tid)) {
                l.add(r);
            }
        }
        l.sort(NEWEST);
        return l;
    }

    /** The open (not yet submitted) record of a company, if any. */
    JsonObject draft(String name, int companyId, int tid) {
        for (JsonObject r : records(name, companyId, tid)) {
            // Because of the newest-first order, the newest open record wins when several exist.
            if (!b(r, "status")) {
                return r;
            }
        }
        return null;
    }

    List<String> layerNames(JsonObject u) {
        List<String> l = new ArrayList<>();
        // Ids with no layer row are skipped; names keep the order of layerIds.
        for (JsonElement e : arr(u, "layerIds")) {
            JsonObject layer = find("layers", e.getAsInt());
            if (layer != null) {
                l.add(s(layer, "catename"));
            }
        }
        return l;
    }

    String cate(JsonObject u) {
        // Null when hyId matches no category.
        return s(find("cates", n(u, "hyId")), "name");
    }

    /** A unit's master data; lx/jczq name the docking type and cycle as the reading bean spells them. */
    JsonObject unitView(JsonObject u, String lx, String jczq) {
        JsonObject v = copy(u, new JsonObject(), "company", "prov", "city", "county", "addr", "legal", "legalTel",
                "charge", "chargeTel", "creditId", "placeId");
        v.addProperty("companyId", n(u, "id"));
        v.add("cate", el(cate(u)));
        v.add("layers", el(layerNames(u)));
        // Only the output key names come from the caller: getSubject passes cLx/cJczq, unitRecord
        // passes clx/cjczq. The values always come from the stored cLx and cJczq.
        v.add(lx, el(s(u, "cLx")));
        v.add(jczq, el(s(u, "cJczq")));
        return v;
    }

    JsonObject orgView(JsonObject g) {
        JsonObject v = copy(g, new JsonObject(), "company", "prov", "city", "county", "addr", "legal", "legalTel",
                "charge", "chargeTel", "creditId", "chargePic", "honorLayer", "honorNum", "honorAuthor", "honorTime",
                "honorCheck");
        v.addProperty("companyId", n(g, "id"));
        return v;
    }

    /** One row per instrument kind, with how many the organisation holds. */
    JsonArray instrumentList(JsonArray instruments) {
        // LinkedHashMap keeps kinds in first-seen order. For example, kinds 5, 2, 5 give a row for
        // kind 5 with count 2, then kind 2 with count 1. A kind missing from instrumentKinds gets
        // a null name.
        Map<Integer, Integer> count = new LinkedHashMap<>();
        for (JsonElement e : instruments) {
            count.merge(n(e.getAsJsonObject(), "kind"), 1, Integer::sum);
        }
        JsonArray a = new JsonArray();
        count.forEach((kind, num) -> a.add(o("instrument_id", kind, "instrument_name",
                s(find("instrumentKinds", kind), "name"), "instrument_num", num)));
        return a;
    }

    JsonArray people(JsonObject g, boolean short_) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(g, "peoples")) {
            // The short form keeps only id and name, for pickers; otherwise each person is a full
            // deep copy.
            a.add(short_ ? copy(e.getAsJsonObject(), new JsonObject(), "id", "name") : e.deepCopy());
        }
        return a;
    }

    static JsonObject page(Req q, List<JsonObject> rows, String key, JsonObject into) {
        // A missing or non-positive pageSize returns every row, and a page below 1 counts as 1.
        // For example, with 23 rows and pageSize 10, page 3 covers rows 20–22, and page 5 starts
        // at min(23, 40) = 23 and is empty.
        int size = q.i("pageSize", 0);
        int from = 0;
        int to = rows.size();
        if (size > 0) {
            from = Math.min(rows.size(), (Math.max(1, q.i("page", 1)) - 1) * size);
            to = Math.min(rows.size(), from + size);
        }
        into.add(key, el(rows.subList(from, to)));
        return into;
    }

    JsonObject needType(JsonObject acc, int type) {
        // Null means the caller may proceed; handle assigns the result to no and returns it when
        // it is not null.
        return n(acc, "type") == type ? null : fail("无权限操作");
    }

    int yearParam(Req q) {
        int y = q.i("year", 0);
        // A missing, zero or negative year falls back to the current year.
        return y <= 0 ? year : y;
    }

    // ---------------------------------------------------------------- login

    /** user/login and member/login; expected = the captcha issued to this client. */
    synchronized JsonObject login(boolean member, Req q, String expected) {
        String cap = q.p("captcha");
        // The captcha is checked before the accounts: it is trimmed and compared
        // case-insensitively, and the check fails when no captcha was issued or none was sent.
        if (expected == null || cap == null || !expected.equalsIgnoreCase(cap.trim())) {
            return fail("验证码错误");
        }
        for (JsonObject acc : all("accounts")) {
            // Type 1 accounts can log in only through user/login (member false), and every other
            // type only through member/login.
            int t = n(acc, "type");
            // the kind the login screen chose (header usertype) and the endpoint of that kind
            if (String.valueOf(t).equals(q.userType) && (t == 1) != member
                    && Objects.equals(s(acc, "name"), q.p("name")) && Objects.equals(s(acc, "pwd"), q.p("pwd"))) {
                // A random UUID without dashes. Each login adds a token, and earlier tokens of the
                // same account stay valid.
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, acc);
                JsonObject d = o("id", n(acc, "id"), "token", token, "username", s(acc, "username"),
                        "phone", s(acc, "phone"));
                // Non-regulators also get their company's name, credit id and contact. companyId
                // comes from the found company, so it is 0 if that company is missing.
                if (t != 1) {
                    JsonObject c = t == 2 ? org(n(acc, "companyId")) : unit(n(acc, "companyId"));
                    copy(c, d, "company", "creditId", "charge", "chargeTel");
                    d.addProperty("companyId", n(c, "id"));
                }
                return ok(d);
            }
        }
        // The same answer is given for an unknown name, a wrong password and a kind mismatch.
        return fail("用户名或密码错误");
    }

    synchronized JsonObject account(String token) {
        // Surrounding whitespace is ignored; an unknown token gives null.
        return token == null ? null : tokens.get(token.trim());
    }

    /** The page an article with isBlank 1 opens (its blankUrl), made from the article. */
    synchronized String page(int id) {
        JsonObject x = find("information", id);
        // The article's fields are inserted as stored, so its content keeps its markup here,
        // whereas getListByCid escapes it.
        return x == null || n(x, "isBlank") != 1 ? null : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + s(x, "title") + "</title></head><body><h2>" + s(x, "title") + "</h2><p>" + s(x, "date") + "</p>"
                + s(x, "content") + "</body></html>";
    }

    // ---------------------------------------------------------------- endpoints

    synchronized JsonObject handle(String path, Req q) {
        // acc is null for public calls; lookups through n and s then give 0 or null instead of
        // throwing.
        JsonObject acc = q.account;
        JsonObject body = q.json == null ? new JsonObject() : q.json;
        JsonObject no;
        switch (path) {
            case "user/logout":
            case "member/logout":
                // Removes every token mapped to this same account object, so all of the account's
                // sessions end, not only the calling one.
                tokens.values().removeIf(a -> a == acc);
                return o("code", 1, "message", "退出成功", "data", null);

            // ---- dictionaries
            case "fxCate/getAllCateList":
                return ok(pick(all("cates"), 0, null, "id", "name"));
            case "fxPlace/getPlaceList":
                // A missing cateId gives 0, which matches places whose cateId is 0 or absent.
                return ok(pick(all("places"), q.i("cateId", 0), "cateId", "id", "name"));
            case "fxLayer/getLayerList":
                return ok(pick(all("layers"), 0, null, "id", "catename"));
            case "fxLayer/getDockingPeriod":
                // Stored arrays are passed through as is; data is null when the seed lacks them.
                return ok(db.get("periods"));
            case "fxLayer/getDockingType":
                return ok(db.get("dockingTypes"));
            case "city/getProvList":
                return ok(pick(all("provinces"), 0, null, "id", "name"));
            case "city/getCityList":
                // A missing provId gives -1, which matches no province and so an empty list; 0
                // would list the cities of every province.
                return ok(pick(children(all("provinces"), "cities", q.i("provId", -1)), 0, null, "id", "name"));
            case "city/getCountyList":
                // The cities of all provinces are gathered first (parent 0), then the counties of
                // the city cityId; a missing cityId gives an empty list.
                return ok(pick(children(children(all("provinces"), "cities", 0), "counties", q.i("cityId", -1)), 0,
                        null, "id", "name"));

            // ---- key-unit and organisation lists
            case "regulatorySubject/getSubjectList":
                // Regulators count supervisions by any organisation (tid 0); organisations count
                // only their own tests of each unit.
                return (no = needType(acc, 1)) != null ? no : ok(list(q, "units", "unitRecords", 0));
            case "checkSubject/getSubjectList":
                return (no = needType(acc, 2)) != null ? no : ok(list(q, "units", "testRecords", n(acc, "companyId")));
            case "regulatoryTesting/getTestingList":
                return (no = needType(acc, 1)) != null ? no : ok(list(q, "orgs", "orgRecords", 0));
            case "subject/getSubjectListByArea":
            case "testing/getTestingListByArea":
                return ok(byArea(q, path.startsWith("subject") ? "units" : "orgs"));
            case "subject/getSubjectView":
                return ok(view(q));
            case "subject/checkRight": {
                int type = q.i("type", 0);
                // Type 3 looks up a unit and type 2 an organisation; any other type finds nothing,
                // and the answer is false.
                JsonObject c = type == 3 ? unit(q.i("id", 0)) : type == 2 ? org(q.i("id", 0)) : null;
                // A regulator needs the company in its province. Another caller may check a unit
                // in its own province, but an organisation only when it is the caller's own.
                boolean right = c != null && (n(acc, "type") == 1 ? inScope(acc, c)
                        : type == 3 ? inScope(acc, c) : n(acc, "companyId") == n(c, "id"));
                return ok(right);
            }

            // ---- units
            case "subject/getSubject": {
                JsonObject u = unit(q.i("companyId", 0));
                if (u == null) {
                    return fail("单位不存在");
                }
                return ok(unitView(u, "cLx", "cJczq"));
            }
            case "subject/getSubjectByName": {
                // Only an exact match after trimming counts, and an empty name never matches.
                String name = q.p("name") == null ? "" : q.p("name").trim();
                for (JsonObject u : all("units")) {
                    if (!name.isEmpty() && name.equals(s(u, "company"))) {
                        return ok(o("company", s(u, "company"), "companyId", n(u, "id"), "cate", cate(u),
                                "layer", String.join(" ", layerNames(u))));
                    }
                }
                return fail("未找到该单位");
            }
            case "subject/addSubject":
                return addSubject(body);
            case "subject/getRegulatoryRecord": // a unit's supervisions (checkDate), newest first
            case "regulatoryTesting/getRcodeByCid": { // an organisation's (checkTime as sent)
                // Unit rows show the day derived from checkTime; organisation rows show checkTime
                // as stored.
                boolean units = path.startsWith("subject");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : records(units ? "unitRecords" : "orgRecords", q.i("companyId", 0), 0)) {
                    JsonObject c = units ? unit(n(r, "companyId")) : org(n(r, "companyId"));
                    rows.add(o("id", n(r, "id"), "companyId", n(r, "companyId"), "company", s(c, "company"),
                            units ? "checkDate" : "checkTime", units ? day(secs(r.get("checkTime"))) : s(r, "checkTime"),
                            "status", b(r, "status")));
                }
                return ok(o("records", rows));
            }

            // ---- supervision of a unit (regulator)
            case "regulatorySubject/getRcode": {
                if ((no = needType(acc, 1)) != null) {
                    // Here data is an empty object rather than fail's null; the not-found branch
                    // below does the same.
                    no.add("data", new JsonObject());
                    return no;
                }
                int cid = q.i("companyId", 0);
                JsonObject u = unit(cid);
                if (u == null || !inScope(acc, u)) {
                    return o("code", 0, "message", u == null ? "单位不存在" : "该单位不在管理范围内", "data", new JsonObject());
                }
                JsonObject r = draft("unitRecords", cid, 0);
                // A placeholder with id 0 and status false means no open supervision; updateRcode
                // then creates one.
                return ok(unitRecord(u, r != null ? r : o("id", 0, "status", false)));
            }
            case "regulatorySubject/getRcodeById": {
                JsonObject r = find("unitRecords", q.i("id", 0));
                return r == null ? fail("记录不存在") : ok(unitRecord(unit(n(r, "companyId")), r));
            }
            case "regulatorySubject/updateRcode": {
                if ((no = needType(acc, 1)) != null) {
                    return no;
                }
                JsonObject r = open("unitRecords", body, acc, 0);
                // open returns either the record or a failure envelope, and the "code" key tells
                // them apart.
                if (r.has("code")) {
                    return r;
                }
                // Sending status true submits the record, after which open refuses further changes
                // to it.
                take(body, r, "note", "audit1", "audit2", "audit3", "pic", "picName", "status");
                if (body.has("checkTime")) {
                    // Unit supervisions store checkTime as seconds, whereas organisation
                    // supervisions keep checkTime as sent.
                    r.addProperty("checkTime", secs(body.get("checkTime")));
                }
                return ok(n(r, "id"));
            }

            // ---- supervision of a testing organisation (regulator)
            case "testing/getInfoById": {
                JsonObject g = org(q.i("id", 0));
                if (g == null) {
                    return fail("检测机构不存在");
                }
                // Built from the organisation's live staff and instruments, never from a
                // supervision snapshot.
                JsonObject v = orgView(g);
                v.add("peoples", people(g, false));
                v.add("instrumentList", instrumentList(arr(g, "instruments")));
                return ok(v);
            }
            case "regulatoryTesting/getRcode": {
                if ((no = needType(acc, 1)) != null) {
                    return no;
                }
                JsonObject g = org(q.i("companyId", 0));
                if (g == null || !inScope(acc, g)) {
                    return fail(g == null ? "检测机构不存在" : "该机构不在管理范围内");
                }
                // The draft is looked up with tid 0, so an open supervision of this organisation
                // is reused whoever started it.
                JsonObject r = draft("orgRecords", n(g, "id"), 0);
                return ok(orgRecord(g, r != null ? r : o("id", 0, "status", false)));
            }
            case "regulatoryTesting/getRcodeById": {
                JsonObject r = find("orgRecords", q.i("id", 0));
                return r == null ? fail("记录不存在") : ok(orgRecord(org(n(r, "companyId")), r));
            }
            case "regulatoryTesting/updateRcode": {
                if ((no = needType(acc, 1)) != null) {
                    return no;
                }
                JsonObject r = open("orgRecords", body, acc, 0);
                if (r.has("code")) {
                    return r;
                }
                // checkTime is taken over as sent, without conversion to seconds.
                take(body, r, "note", "checkTime", "audit1", "audit2", "audit3", "audit4", "audit5", "pic", "status");
                return ok(n(r, "id"));
            }
            case "regulatoryTesting/getInstrumentListById": {
                JsonObject r = find("orgRecords", q.i("regulatoryId", 0));
                // A supervision that has its own instrument snapshot answers from it with type 1.
                // Otherwise the live list of the record's organisation, or of companyId when no
                // record matches, answers with type 0. getInstrumentDetailById reads type 1 as a
                // request to search snapshots.
                boolean snap = r != null && r.has("instruments");
                JsonObject g = org(r != null ? n(r, "companyId") : q.i("companyId", 0));
                if (g == null) {
                    return fail("检测机构不存在");
                }
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : arr(snap ? r : g, "instruments")) {
                    // Only instruments whose kind equals instrumentId are listed.
                    if (n(e.getAsJsonObject(), "kind") == q.i("instrumentId", 0)) {
                        rows.add(copy(e.getAsJsonObject(), new JsonObject(), "id", "num"));
                    }
                }
                return ok(o("type", snap ? 1 : 0, "total", rows.size(), "instrumentList", rows));
            }
            case "regulatoryTesting/getInstrumentDetailById": {
                JsonObject ins = instrument(q.i("id", 0), q.i("type", 0) == 1);
                if (ins == null) {
                    return fail("仪器不存在");
                }
                JsonArray certs = new JsonArray();
                for (JsonElement e : arr(ins, "certs")) {
                    JsonObject c = e.getAsJsonObject();
                    // Certificate links become absolute by joining the address the client used,
                    // "flapi/" and the stored path.
                    certs.add(o("name", s(c, "name"), "type", s(c, "type"), "url", q.base + "flapi/" + s(c, "path")));
                }
                return ok(certs);
            }

            // ---- tests of units (testing organisation)
            case "checkSubject/getCheckers":
                return (no = needType(acc, 2)) != null ? no : ok(people(org(n(acc, "companyId")), true));
            case "checkSubject/getRcode": {
                if ((no = needType(acc, 2)) != null) {
                    return no;
                }
                // The caller's organisation id serves as tid, so an organisation sees and
                // continues only its own tests.
                int tid = n(acc, "companyId");
                JsonObject u = unit(q.i("companyId", 0));
                if (u == null) {
                    return fail("单位不存在");
                }
                JsonObject r = draft("testRecords", n(u, "id"), tid);
                // The placeholder carries companyId and tid so that test() can still fill in the
                // unit and organisation names when no draft exists.
                JsonObject v = test(r != null ? r : o("id", 0, "companyId", n(u, "id"), "tid", tid, "status", false));
                v.add("checkpeoList", people(org(tid), true));
                return ok(v);
            }
            case "checkSubject/updateRcode": {
                if ((no = needType(acc, 2)) != null) {
                    return no;
                }
                JsonObject r = open("testRecords", body, acc, n(acc, "companyId"));
                if (r.has("code")) {
                    return r;
                }
                take(body, r, "num", "note", "charge", "approvers", "checkpeo", "checkpeos", "checkplaces", "pics", "status");
                for (String k : new String[]{"addtime", "startDate", "endDate"}) {
                    // Dates are converted only when sent and not null, so an omitted or null date
                    // keeps the earlier value, unlike the fields copied by take.
                    if (body.has(k) && !body.get(k).isJsonNull()) {
                        r.addProperty(k, secs(body.get(k)));
                    }
                }
                return ok(n(r, "id"));
            }
            case "checkSubject/getRcodeById": {
                JsonObject r = find("testRecords", q.i("id", 0));
                return r == null ? fail("记录不存在") : ok(test(r));
            }
            case "checkSubject/getRcodeListBycid":
            case "checkSubject/getRcodeListBytid": {
                // Paths ending in "cid" filter by unit (companyId); the other path filters by
                // organisation (tid).
                boolean byUnit = path.endsWith("cid");
                int id = q.i(byUnit ? "cid" : "tid", 0);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : all("testRecords")) {
                    // Only submitted tests are listed.
                    if (b(r, "status") && n(r, byUnit ? "companyId" : "tid") == id) {
                        rows.add(r);
                    }
                }
                rows.sort(NEWEST);
                // Rows are reduced to summary fields only after sorting, since NEWEST reads
                // endDate from the stored record.
                rows.replaceAll(r -> copy(test(r), new JsonObject(), "id", "company", "testing", "num", "endDate",
                        "status"));
                return ok(page(q, rows, "records", new JsonObject()));
            }

            // ---- notices and articles
            case "notice/getNoticeList": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject x : all("notices")) {
                    // A notice is shown when its "to" array holds the caller's account type; a
                    // missing account counts as type 0.
                    if (arr(x, "to").contains(new JsonPrimitive(n(acc, "type")))) {
                        rows.add(copy(x, new JsonObject(), "id", "title", "content", "sender", "addtime"));
                    }
                }
                // addtime is compared as text, newest first.
                rows.sort(Comparator.comparing((JsonObject x) -> s(x, "addtime")).reversed());
                return ok(o("records", rows));
            }
            case "notice/getNoticeById": {
                JsonObject x = find("notices", q.i("id", 0));
                // A notice not addressed to the caller's type is answered as if it did not exist.
                return x == null || !arr(x, "to").contains(new JsonPrimitive(n(acc, "type"))) ? fail("通知不存在")
                        : ok(copy(x, new JsonObject(), "title", "content", "sender", "addtime"));
            }
            case "information/getListByCid": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject x : all("information")) {
                    if (n(x, "cid") == q.i("cid", -1)) {
                        JsonObject v = copy(x, new JsonObject(), "title", "date", "isBlank");
                        // Markup characters in the content are escaped.
                        v.addProperty("content", escape(s(x, "content")));
                        // blankUrl is made absolute the same way as certificate links, or stays
                        // null.
                        v.add("blankUrl", el(s(x, "blankUrl") == null ? null : q.base + "flapi/" + s(x, "blankUrl")));
                        rows.add(v);
                    }
                }
                rows.sort(Comparator.comparing((JsonObject x) -> s(x, "date")).reversed());
                return ok(o("records", rows));
            }
            case "information/getBadInfoList": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject x : all("badInfos")) {
                    rows.add(copy(x, new JsonObject(), "title", "company", "date"));
                }
                rows.sort(Comparator.comparing((JsonObject x) -> s(x, "date")).reversed());
                return ok(o("records", rows));
            }

            // ---- reports
            case "subjectCheck/addSubjectCheck": {
                if ((no = needType(acc, 3)) != null) {
                    return no;
                }
                // A missing or empty filePath is refused before anything is stored.
                if (s(body, "filePath") == null || s(body, "filePath").isEmpty()) {
                    return fail("请上传检测文件");
                }
                JsonObject r = copy(body, new JsonObject(), "company", "charge", "chargeTel", "checkCompany", "filePath");
                r.addProperty("companyId", n(acc, "companyId"));
                // Dates are stored as seconds; missing or unreadable ones become 0.
                r.addProperty("checktime", secs(body.get("checktime")));
                r.addProperty("checkendtime", secs(body.get("checkendtime")));
                return ok(n(insert("unitChecks", r), "id"));
            }
            case "sceneProve/addRecord": {
                // companyId must name an existing unit, and the stored company name is taken from
                // that unit, not from the body.
                JsonObject u = unit(n(body, "companyId"));
                if (u == null) {
                    return fail("请选择单位");
                }
                JsonObject r = copy(body, new JsonObject(), "companyId", "note", "reporter", "pic");
                r.addProperty("company", s(u, "company"));
                r.addProperty("createTime", secs(body.get("createTime")));
                r.addProperty("scencDate", secs(body.get("scencDate")));
                r.addProperty("uid", n(acc, "id"));
                return ok(n(insert("sceneRecords", r), "id"));
            }
            case "thunderdisaster/addThunder": {
                JsonObject r = body.deepCopy();
                // The whole body is kept except id, which insert assigns.
                r.remove("id");
                r.addProperty("uid", n(acc, "id"));
                r.addProperty("times", secs(body.get("times")));
                return ok(n(insert("thunders", r), "id"));
            }
            default:
                // Paths with no case here get null, including the captcha, both logins and the
                // upload.
                return null;
        }
    }

    /** Rows of a dictionary, optionally only those whose parent field equals parent. */
    static JsonArray pick(List<JsonObject> rows, int parent, String parentKey, String... keys) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            // A null parentKey keeps every row; otherwise only rows whose parentKey field equals
            // parent are kept.
            if (parentKey == null || n(r, parentKey) == parent) {
                a.add(copy(r, new JsonObject(), keys));
            }
        }
        return a;
    }

    static List<JsonObject> children(List<JsonObject> parents, String key, int parentId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : parents) {
            // parentId 0 takes the children of every parent, flattening, for example, the cities
            // of all provinces into one list.
            if (parentId == 0 || n(p, "id") == parentId) {
                for (JsonElement e : arr(p, key)) {
                    l.add(e.getAsJsonObject());
                }
            }
        }
        return l;
    }

    static String escape(String html) {
        // & is replaced first; otherwise the & of each &lt; and &gt; would be escaped again.
        return html == null ? null : html.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * A year's list of units or organisations in the caller's remit (registered by that year, name
     * filter companyName), with the counts of all three tabs, filtered by status (0 all, 1 not yet
     * supervised/tested that year, 2 done) and paged when page/pageSize are sent. Row status = an
     * open draft exists (继续), date = the last finished record.
     */
    JsonObject list(Req q, String subjects, String recordName, int tid) {
        int y = yearParam(q);
        int status = q.i("status", 0);
        String name = q.p("companyName") == null ? "" : q.p("companyName").trim();
        List<JsonObject> rows = new ArrayList<>();
        int total = 0;
        int done = 0;
        for (JsonObject c : all(subjects)) {
            // Kept when in the caller's province, registered no later than year y (field year) and
            // with a name containing the filter; an empty filter matches every name.
            if (!inScope(q.account, c) || n(c, "year") > y || !s(c, "company").contains(name)) {
                continue;
            }
            // Counted before the status filter, so the three tab counts ignore the tab being
            // shown.
            total++;
            boolean isDone = false;
            boolean open = false;
            long last = 0;
            for (JsonObject r : records(recordName, n(c, "id"), tid)) {
                long t = when(r);
                // An open record sets the row's status whatever its year. Finished records after
                // year y are ignored, and those up to y set last. isDone needs one finished in y
                // itself. For example, a unit finished last year and with an open draft gives
                // isDone false, status true and date last year's day.
                if (!b(r, "status")) {
                    open = true;
                } else if (yearOf(t) <= y) {
                    isDone |= yearOf(t) == y;
                    last = Math.max(last, t);
                }
            }
            done += isDone ? 1 : 0;
            // Status 1 drops units done in y, status 2 drops those not done; 0 keeps all.
            if (status == 1 && isDone || status == 2 && !isDone) {
                continue;
            }
            rows.add(o("companyId", n(c, "id"), "company", s(c, "company"), "date", day(last), "status", open));
        }
        // The rows go under "testings" for both units and organisations.
        JsonObject d = page(q, rows, "testings", new JsonObject());
        d.addProperty("total", total);
        d.addProperty("regulatory", done);
        d.addProperty("unRegulatory", total - done);
        return d;
    }

    /** The picker's list: units or organisations in the caller's remit whose name holds "name". */
    JsonObject byArea(Req q, String subjects) {
        String name = q.p("name") == null ? "" : q.p("name").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : all(subjects)) {
            // There is no year filter and no paging here.
            if (inScope(q.account, c) && s(c, "company").contains(name)) {
                rows.add(o("id", n(c, "id"), "name", s(c, "company")));
            }
        }
        return o("records", rows);
    }

    /** The map: the units in the caller's remit, with their last test and supervision. */
    JsonArray view(Req q) {
        JsonArray a = new JsonArray();
        for (JsonObject u : all("units")) {
            if (!inScope(q.account, u)) {
                continue;
            }
            JsonObject v = copy(u, new JsonObject(), "company", "coordinate");
            v.addProperty("companyId", n(u, "id"));
            v.add("cate", el(cate(u)));
            List<JsonObject> tests = new ArrayList<>();
            for (JsonObject r : records("testRecords", n(u, "id"), 0)) {
                // records is newest first, so tests.get(0) is the latest submitted test.
                if (b(r, "status")) {
                    tests.add(r);
                }
            }
            v.add("testing", el(tests.isEmpty() ? null : s(org(n(tests.get(0), "tid")), "company")));
            v.add("lastTestTime", el(tests.isEmpty() ? null : day(when(tests.get(0)))));
            long last = 0;
            for (JsonObject r : records("unitRecords", n(u, "id"), 0)) {
                // The last finished supervision of any year; with none, last stays 0 and lastTime
                // becomes null.
                last = b(r, "status") ? Math.max(last, when(r)) : last;
            }
            v.add("lastTime", el(day(last)));
            a.add(v);
        }
        return a;
    }

    /**
     * The record an update writes to: the one named by id (still open and the caller's), else the
     * company's open draft, else a new one (a new supervision of an organisation keeps a snapshot
     * of its staff and instruments). Returns an error envelope (with "code") when it cannot.
     */
    JsonObject open(String name, JsonObject body, JsonObject acc, int tid) {
        int id = n(body, "id");
        JsonObject r = id > 0 ? find(name, id) : null;
        // An id that matches nothing, or that belongs to another organisation when tid is set, is
        // refused.
        if (id > 0 && (r == null || tid != 0 && n(r, "tid") != tid)) {
            return fail("记录不存在");
        }
        // A submitted record is never changed again.
        if (r != null && b(r, "status")) {
            return fail("该记录已提交，不能修改");
        }
        // With an id, the record's own company is used and any companyId in the body is ignored.
        int cid = r != null ? n(r, "companyId") : n(body, "companyId");
        boolean orgs = name.equals("orgRecords");
        JsonObject c = orgs ? org(cid) : unit(cid);
        if (c == null) {
            return fail(orgs ? "检测机构不存在" : "请选择单位");
        }
        if (r == null) {
            // Without an id, the company's newest open draft is continued before a new record is
            // created.
            r = draft(name, cid, tid);
        }
        if (r == null) {
            // A new record starts open (status false); its fields are filled by the caller's take
            // after return.
            r = insert(name, o("companyId", cid, "status", false));
            if (tid != 0) {
                r.addProperty("tid", tid);
            }
            if (orgs) {
                // The snapshot is a deep copy taken at creation, so later changes to the
                // organisation leave this supervision unchanged.
                r.add("peopleList", people(c, false));
                r.add("instruments", arr(c, "instruments").deepCopy());
            }
        }
        return r;
    }

    JsonObject unitRecord(JsonObject u, JsonObject r) {
        JsonObject v = unitView(u, "clx", "cjczq");
        copy(r, v, "id", "note", "audit1", "audit2", "audit3", "pic", "picName", "status");
        long t = secs(r.get("checkTime"));
        // A checkTime of 0 or unreadable is sent as null rather than 0.
        v.add("checkTime", t == 0 ? JsonNull.INSTANCE : new JsonPrimitive(t));
        return v;
    }

    JsonObject orgRecord(JsonObject g, JsonObject r) {
        JsonObject v = orgView(g);
        copy(r, v, "id", "note", "checkTime", "audit1", "audit2", "audit3", "audit4", "audit5", "pic", "status");
        // A supervision with a snapshot shows its own staff and instruments; the placeholder from
        // getRcode has none and shows the live ones.
        v.add("peopleList", r.has("peopleList") ? r.get("peopleList").deepCopy() : people(g, false));
        v.add("instrumentList", instrumentList(arr(r.has("instruments") ? r : g, "instruments")));
        return v;
    }

    /** A test record joined with its unit and organisation; dates in epoch seconds. */
    JsonObject test(JsonObject r) {
        JsonObject u = unit(n(r, "companyId"));
        // Dates are copied as stored, which is epoch seconds after construction or an update.
        JsonObject v = copy(r, new JsonObject(), "id", "companyId", "tid", "num", "addtime", "startDate", "endDate",
                "note", "charge", "approvers", "checkpeo", "checkpeos", "checkplaces", "pics", "status");
        v.add("company", el(s(u, "company")));
        v.add("cate", el(cate(u)));
        // Names of the unit's layers joined by spaces; when the unit or organisation is missing,
        // the related fields are null or empty.
        v.addProperty("layer", String.join(" ", layerNames(u)));
        v.add("testing", el(s(org(n(r, "tid")), "company")));
        return v;
    }

    /** An instrument by id: from a supervision's snapshot when snapshot is asked for, else live. */
    JsonObject instrument(int id, boolean snapshot) {
        // Snapshots are searched first, so an instrument copied into a supervision, which keeps
        // its id, is found there before the live one.
        List<JsonObject> holders = snapshot ? all("orgRecords") : new ArrayList<JsonObject>();
        holders.addAll(all("orgs"));
        for (JsonObject h : holders) {
            for (JsonElement e : arr(h, "instruments")) {
                if (n(e.getAsJsonObject(), "id") == id) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    JsonObject addSubject(JsonObject b) {
        // The name is trimmed and required.
        String company = s(b, "company") == null ? "" : s(b, "company").trim();
        if (company.isEmpty()) {
            return fail("请填写单位名称");
        }
        for (JsonObject u : all("units")) {
            // Exact name matches are refused, so two units never share a name through this call.
            if (company.equals(s(u, "company"))) {
                return fail("该单位已存在");
            }
        }
        JsonObject u = copy(b, new JsonObject(), "creditId", "addr", "coordinate", "legal", "legalTel", "charge",
                "chargeTel", "hyId", "placeId", "layerIds", "cLx", "cJczq");
        u.addProperty("company", company);
        // A new unit is registered in the current year, so list shows it from this year on.
        u.addProperty("year", year);
        // citys = [province id, city id, county id], named from the region table
        List<JsonObject> level = all("provinces");
        String[] keys = {"prov", "city", "county"};
        String[] sub = {"cities", "counties", null};
        JsonArray citys = arr(b, "citys");
        // citys is walked one level at a time: the province id is looked up among provinces, the
        // city id among that province's cities, and the county id among that city's counties.
        for (int k = 0; k < 3 && k < citys.size() && level != null; k++) {
            JsonObject hit = null;
            for (JsonObject x : level) {
                // The last row with a matching id wins. With no match, hit stays null, the name is
                // stored as null and the walk stops.
                hit = n(x, "id") == citys.get(k).getAsInt() ? x : hit;
            }
            u.add(keys[k], el(s(hit, "name")));
            level = hit == null || sub[k] == null ? null : children(Collections.singletonList(hit), sub[k], 0);
        }
        // insert gives the unit a fresh id from the shared counter, and that id is returned as
        // data.
        return ok(n(insert("units", u), "id"));
    }
}
