// Stand-in for the app's backend server: the profile endpoints (a user's full profile, profile
// edits with photos and interests, reports and the block list), with their own in-memory state
// seeded by /backend/profile.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The profile part of the backend. A photo is an entry {id, image} naming its file; the media
 * itself is not stored, so each upload gets the name "{uid}_{n}.jpg". The avatar is the first
 * photo. Interests are picked from the seeded list, at most "maxInterests" of them. Reports are
 * kept with their reason; the block list is the user's {@link BackendState.User#blocked}, which the
 * other parts read too.
 */
public class ProfileApi {
    /** The request can't be carried out as sent: a bad value, or a limit reached. */
    static final int CODE_BAD_REQUEST = 10008;

    private static final int ADULT_AGE = 18;

    private final BackendServer server;
    private final BackendState state;
    private final JsonObject seed;
    private final Map<Long, Profile> profiles = new HashMap<>();
    private final List<Report> reports = new ArrayList<>();
    private int nextPhotoId = 1;
    private int nextMediaNumber = 1;

    /** What a user's profile holds beyond the account. */
    private static class Profile {
        /** "yyyy-MM-dd", or null while the user has not given it. */
        String birthday;
        String introduce = "";
        final List<Photo> photos = new ArrayList<>();
        final List<Integer> interests = new ArrayList<>();
    }

    private static class Photo {
        final int id;
        String image;

        Photo(int id, String image) {
            this.id = id;
            this.image = image;
        }
    }

    private static class Report {
        final long reporter;
        final long target;
        final Map<String, String> details;
        final String media;
        final long time;

        Report(long reporter, long target, Map<String, String> details, String media, long time) {
            this.reporter = reporter;
            this.target = target;
            this.details = details;
            this.media = media;
            this.time = time;
        }
    }

    private ProfileApi(BackendServer server) {
        this.server = server;
        this.state = server.state;
        this.seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("profiles")) {
            JsonObject o = e.getAsJsonObject();
            Profile p = new Profile();
            p.introduce = o.get("introduce").getAsString();
            for (JsonElement image : o.getAsJsonArray("photos")) {
                p.photos.add(new Photo(nextPhotoId++, image.getAsString()));
            }
            for (JsonElement id : o.getAsJsonArray("interests")) {
                p.interests.add(id.getAsInt());
            }
            profiles.put(o.get("uid").getAsLong(), p);
        }
    }

    /** Adds the profile endpoints to the server (over its own user/info and user/update). */
    static void register(BackendServer server) {
        ProfileApi api = new ProfileApi(server);
        server.route("GET", "user/info", true, api::userInfo);
        server.route("POST", "user/update", true, api::updateUser);
        server.route("POST", "user/image", true, api::uploadImage);
        server.route("POST", "user/image/order", true, api::orderImages);
        // The two below take the photo id from the path segment {user_image_id}.
        server.route("POST", "user/image/{user_image_id}", true, api::replaceImage);
        server.route("DELETE", "user/image/{user_image_id}", true, api::deleteImage);
        server.route("GET", "user/interest", true, api::interests);
        server.route("POST", "user/interest", true, api::updateInterests);
        server.route("POST", "report", true, r -> api.report(r, null));
        server.route("POST", "report/media", true, r -> api.report(r, api.newMediaName(r.user, "report")));
        server.route("POST", "black", true, api::block);
        // The blocked user's uid comes from the path segment {block_user_id}.
        server.route("DELETE", "black/{block_user_id}", true, api::unblock);
        server.route("GET", "black", true, api::blockList);
    }

    private static JsonObject loadSeed() {
        InputStream in = ProfileApi.class.getResourceAsStream("/backend/profile.json");
        if (in == null) {
            throw new IllegalStateException("/backend/profile.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- profile ----

    private synchronized BackendServer.Reply userInfo(BackendServer.Request r) {
        BackendState.User user = state.user(parseLong(r.params.get("user_id")));
        if (user == null) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "No such user");
        }
        return BackendServer.Reply.ok(userJson(user));
    }

    /**
     * Changes the fields the form holds: nickname, gender (0 or 1), birthday ("yyyy-MM-dd", which
     * also sets the age; the user must be an adult), introduce, and the timezone.
     */
    private synchronized BackendServer.Reply updateUser(BackendServer.Request r) {
        Map<String, String> form = r.params;
        String nickname = form.get("nickname");
        if (nickname != null && nickname.trim().isEmpty()) {
            return BackendServer.Reply.error(CODE_BAD_REQUEST, "The nickname can't be empty");
        }
        int gender = BackendState.parseInt(form.get("gender"), r.user.gender);
        if (gender != 0 && gender != 1) {
            return BackendServer.Reply.error(CODE_BAD_REQUEST, "Unknown gender");
        }
        String birthday = form.get("birthday");
        int age = r.user.age;
        if (birthday != null) {
            try {
                age = Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
            } catch (DateTimeParseException e) {
                return BackendServer.Reply.error(CODE_BAD_REQUEST, "The birthday must be yyyy-MM-dd");
            }
            if (age < ADULT_AGE) {
                return BackendServer.Reply.error(CODE_BAD_REQUEST, "You must be at least " + ADULT_AGE);
            }
        }
        if (nickname != null) {
            form.put("nickname", nickname.trim());
        }
        state.updateProfile(r.user, form);
        synchronized (state) {
            r.user.gender = gender;
            r.user.age = age;
        }
        Profile profile = profile(r.user.uid);
        if (birthday != null) {
            profile.birthday = birthday;
        }
        if (form.containsKey("introduce")) {
            profile.introduce = form.get("introduce").trim();
        }
        return BackendServer.Reply.ok(userJson(r.user));
    }

    // ---- photos ----

    private synchronized BackendServer.Reply uploadImage(BackendServer.Request r) {
        Profile profile = profile(r.user.uid);
        int max = seed.get("maxPhotos").getAsInt();
        if (profile.photos.size() >= max) {
            return BackendServer.Reply.error(CODE_BAD_REQUEST, "At most " + max + " photos");
        }
        Photo photo = new Photo(nextPhotoId++, newMediaName(r.user, "photo"));
        profile.photos.add(photo);
        return BackendServer.Reply.ok(photoJson(photo));
    }

    /** Puts a newly uploaded file in place of the photo; the entry keeps its id and position. */
    private synchronized BackendServer.Reply replaceImage(BackendServer.Request r) {
        Photo photo = photo(r.user.uid, BackendState.parseInt(r.params.get("user_image_id"), -1));
        if (photo == null) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "No such photo");
        }
        photo.image = newMediaName(r.user, "photo");
        return BackendServer.Reply.ok(photoJson(photo));
    }

    private synchronized BackendServer.Reply deleteImage(BackendServer.Request r) {
        Photo photo = photo(r.user.uid, BackendState.parseInt(r.params.get("user_image_id"), -1));
        if (photo == null) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "No such photo");
        }
        profile(r.user.uid).photos.remove(photo);
        return BackendServer.Reply.ok(null);
    }

    /** Reorders the photos by "imageIds" ("3,1,2"), which must name each of the user's photos once. */
    private synchronized BackendServer.Reply orderImages(BackendServer.Request r) {
        Profile profile = profile(r.user.uid);
        List<Photo> ordered = new ArrayList<>();
        for (int id : parseIds(r.params.get("imageIds"))) {
            Photo photo = photo(r.user.uid, id);
            if (photo == null || ordered.contains(photo)) {
                return BackendServer.Reply.error(CODE_BAD_REQUEST, "Unknown or repeated photo " + id);
            }
            ordered.add(photo);
        }
        if (ordered.size() != profile.photos.size()) {
            return BackendServer.Reply.error(CODE_BAD_REQUEST, "The order must name every photo");
        }
        profile.photos.clear();
        profile.photos.addAll(ordered);
        JsonObject o = new JsonObject();
        o.add("images", photosJson(profile));
        return BackendServer.Reply.ok(o);
    }

    // ---- interests ----

    /** Every interest with "selected" set for the user's own, and how many may be picked. */
    private synchronized BackendServer.Reply interests(BackendServer.Request r) {
        Profile profile = profile(r.user.uid);
        JsonArray result = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("interests")) {
            JsonObject interest = e.getAsJsonObject().deepCopy();
            interest.addProperty("selected", profile.interests.contains(interest.get("id").getAsInt()));
            result.add(interest);
        }
        JsonObject o = new JsonObject();
        o.addProperty("max", seed.get("maxInterests").getAsInt());
        o.add("result", result);
        return BackendServer.Reply.ok(o);
    }

    /** Sets the user's interests to "interestIds" ("1,4"); an empty value clears them. */
    private synchronized BackendServer.Reply updateInterests(BackendServer.Request r) {
        List<Integer> ids = parseIds(r.params.get("interestIds"));
        int max = seed.get("maxInterests").getAsInt();
        if (ids.size() > max) {
            return BackendServer.Reply.error(CODE_BAD_REQUEST, "At most " + max + " interests");
        }
        for (int id : ids) {
            if (interestName(id) == null) {
                return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "No interest " + id);
            }
        }
        Profile profile = profile(r.user.uid);
        profile.interests.clear();
        for (int id : ids) {
            if (!profile.interests.contains(id)) {
                profile.interests.add(id);
            }
        }
        return BackendServer.Reply.ok(null);
    }

    // ---- reports and blocks ----

    /**
     * Keeps a report of "reportUid" by the user, with the other fields of the request (its
     * "reason", "content", "source", the call's "roomId" and "duration", ...) and the name of the
     * attached screenshot, if any.
     */
    private synchronized BackendServer.Reply report(BackendServer.Request r, String media) {
        long target = parseLong(r.params.get("reportUid"));
        if (target == r.user.uid) {
            return BackendServer.Reply.error(CODE_BAD_REQUEST, "You can't report yourself");
        }
        if (state.user(target) == null) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "No such user");
        }
        reports.add(new Report(r.user.uid, target, new HashMap<>(r.params), media, System.currentTimeMillis()));
        return BackendServer.Reply.ok(null);
    }

    private synchronized BackendServer.Reply block(BackendServer.Request r) {
        long target = parseLong(r.params.get("blockUserId"));
        BackendState.User blocked = state.user(target);
        if (blocked == null) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "No such user");
        }
        if (target == r.user.uid) {
            return BackendServer.Reply.error(CODE_BAD_REQUEST, "You can't block yourself");
        }
        long time;
        synchronized (state) {
            // A repeated block keeps the first time.
            r.user.blocked.putIfAbsent(target, System.currentTimeMillis());
            time = r.user.blocked.get(target);
        }
        return BackendServer.Reply.ok(blockedJson(blocked, time));
    }

    private synchronized BackendServer.Reply unblock(BackendServer.Request r) {
        Long removed;
        synchronized (state) {
            removed = r.user.blocked.remove(parseLong(r.params.get("block_user_id")));
        }
        if (removed == null) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "The user is not blocked");
        }
        return BackendServer.Reply.ok(null);
    }

    /** A page (from 1) of the user's block list, newest first, with the total count. */
    private synchronized BackendServer.Reply blockList(BackendServer.Request r) {
        List<Map.Entry<Long, Long>> entries;
        synchronized (state) {
            entries = new ArrayList<>(r.user.blocked.entrySet());
        }
        int pageSize = Math.max(1, BackendState.parseInt(r.params.get("page_size"), 20));
        int page = Math.max(1, BackendState.parseInt(r.params.get("page"), 1));
        JsonArray result = new JsonArray();
        for (int i = entries.size() - 1 - (page - 1) * pageSize; i >= 0 && result.size() < pageSize; i--) {
            result.add(blockedJson(state.user(entries.get(i).getKey()), entries.get(i).getValue()));
        }
        JsonObject o = new JsonObject();
        o.add("result", result);
        o.addProperty("total", entries.size());
        return BackendServer.Reply.ok(o);
    }

    // ---- helpers ----

    private Profile profile(long uid) {
        return profiles.computeIfAbsent(uid, id -> new Profile());
    }

    private Photo photo(long uid, int id) {
        for (Photo photo : profile(uid).photos) {
            if (photo.id == id) {
                return photo;
            }
        }
        return null;
    }

    private String interestName(int id) {
        for (JsonElement e : seed.getAsJsonArray("interests")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    private synchronized String newMediaName(BackendState.User user, String kind) {
        return kind + "_" + user.uid + "_" + nextMediaNumber++ + ".jpg";
    }

    /** The account as the server describes it, with the profile: avatar, birthday, introduce, images, interests. */
    private JsonObject userJson(BackendState.User user) {
        JsonObject o = server.userJson(user, null);
        Profile profile = profile(user.uid);
        if (!profile.photos.isEmpty()) {
            o.addProperty("avatar", profile.photos.get(0).image);
        }
        if (profile.birthday != null) {
            o.addProperty("birthday", profile.birthday);
        }
        o.addProperty("introduce", profile.introduce);
        o.add("images", photosJson(profile));
        JsonArray interests = new JsonArray();
        for (int id : profile.interests) {
            interests.add(interestName(id));
        }
        o.add("interests", interests);
        return o;
    }

    private static JsonArray photosJson(Profile profile) {
        JsonArray images = new JsonArray();
        for (Photo photo : profile.photos) {
            images.add(photoJson(photo));
        }
        return images;
    }

    private static JsonObject photoJson(Photo photo) {
        JsonObject o = new JsonObject();
        o.addProperty("id", photo.id);
        o.addProperty("image", photo.image);
        return o;
    }

    private JsonObject blockedJson(BackendState.User user, long time) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", user.uid);
        o.addProperty("nickname", user.nickname);
        Profile profile = profile(user.uid);
        if (!profile.photos.isEmpty()) {
            o.addProperty("avatar", profile.photos.get(0).image);
        }
        o.addProperty("gender", user.gender);
        o.addProperty("age", user.age);
        o.addProperty("country", user.country);
        o.addProperty("blockTime", time);
        return o;
    }

    // "3,1,2" -> [3, 1, 2]; null or empty -> []. A part that is no number counts as -1.
    private static List<Integer> parseIds(String list) {
        List<Integer> ids = new ArrayList<>();
        if (list == null || list.trim().isEmpty()) {
            return ids;
        }
        for (String part : list.split(",")) {
            ids.add(BackendState.parseInt(part, -1));
        }
        return ids;
    }

    private static long parseLong(String s) {
        try {
            return s == null ? -1 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
