// Backend stand-in (a replacement for the store's server, which can't be had), for tests and the start command: its in-memory state.
package storebackend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the stand-in knows, seeded from one JSON file and then changed by the requests.
 * Catalog entries (games, cards, banks, news, rooms) stay as the seed's JSON objects; the
 * things requests change are small classes below. Callers synchronize on the StoreBackend.
 */
class StoreData {

    /** A store account. Field names in the seed follow the app's AccountProfile names. */
    static class User {
        @SerializedName("userid") int id;
        String username = "";
        String phone;
        String password = "";
        String name = "";
        String email = "";
        double balance;
        double points;
        @SerializedName("usergroup") int group = 1;
        int gender;
        @SerializedName("player_group") int playerGroup;
        @SerializedName("player_group_name") String playerGroupName = "";
        String token;
        @SerializedName("firebaseid") String firebaseId = "";
        String picture = "";
        @SerializedName("refer_code") String referCode = "";
        @SerializedName("facebook_url") String facebookUrl = "";
        @SerializedName("instagram_url") String instagramUrl = "";
        @SerializedName("twitter_url") String twitterUrl = "";
        @SerializedName("youtube_url") String youtubeUrl = "";
    }

    static class Post {
        int id;
        String type = "PUBLIC";
        int owner;
        @SerializedName("post_content") String content = "";
        @SerializedName("post_picture") String picture = "";
        @SerializedName("dateadd") String date = "";
        Set<Integer> likes = new HashSet<>();
        @SerializedName("total_comments") int comments;
    }

    static class Message {
        int from;
        int to;
        String text;
        String date;
        boolean seen;
    }

    static class Note {
        @SerializedName("userid") int userId;
        String title;
        String content;
        @SerializedName("dateadd") String date;
        String picture = "";
    }

    /** One card code bought by a user. */
    static class Order {
        int id;
        int userId;
        String cardTitle;
        String serial;
        String code;
        String date;
        String fullDate;
        String picture;
        double total;
        boolean used;
    }

    /** A game recharge, a card order paid by bank transfer or a wallet top-up by bank transfer. */
    static class Request {
        int id;
        int userId;
        String type;
        String status;
        String title;
        String method;
        int amount;
        String gamerId = "";
        String bank = "";
        String receipt = "";
        String date;
    }

    static class Transaction {
        int userId;
        int amount;
        double newBalance;
        String description;
        String date;
    }

    /** A card payment waiting on the (absent) billing service: only markPaid completes it. */
    static class Payment {
        String id;
        String kind;            // CARD, GAME_RECHARGE or WALLET
        int userId;
        JsonObject card;
        int quantity;
        int total;
        long timestamp;
        int reqId;
        boolean paid;
        List<String> codes = new ArrayList<>();
    }

    static class Upload {
        int id;
        String fileName;
        String uploadedName;
        byte[] bytes;
    }

    /** The seed file's shape. */
    static class Seed {
        String whatsapp = "";
        String terms = "";
        String privacy = "";
        JsonObject paymentVat = new JsonObject();
        List<JsonObject> games = new ArrayList<>();
        @SerializedName("sub_categories") List<JsonObject> subCategories = new ArrayList<>();
        List<JsonObject> cards = new ArrayList<>();
        List<JsonObject> banks = new ArrayList<>();
        Map<String, JsonObject> coupons = new HashMap<>();
        List<JsonObject> news = new ArrayList<>();
        List<JsonObject> rooms = new ArrayList<>();
        List<Note> notifications = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Post> posts = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        @SerializedName("pubg_names") Map<String, String> pubgNames = new HashMap<>();
    }

    final Seed seed;
    final List<User> users;
    final List<Post> posts;
    final List<Message> messages;
    final List<Note> notes;
    final List<Order> orders = new ArrayList<>();
    final List<Request> requests = new ArrayList<>();
    final List<Transaction> transactions = new ArrayList<>();
    final Map<String, Payment> payments = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Set<String> friendships = new HashSet<>();
    int nextId = 1000;

    private StoreData(Seed seed) {
        this.seed = seed;
        users = seed.users;
        posts = seed.posts;
        messages = seed.messages;
        notes = seed.notifications;
        for (User u : users) nextId = Math.max(nextId, u.id + 1);
        for (Post p : posts) nextId = Math.max(nextId, p.id + 1);
    }

    static StoreData load(Path seedFile) {
        try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            return new StoreData(new Gson().fromJson(r, Seed.class));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed file " + seedFile.toAbsolutePath(), e);
        }
    }

    int newId() {
        return nextId++;
    }

    User userByToken(String token) {
        for (User u : users) if (u.token != null && u.token.equals(token)) return u;
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    User userByEmail(String email) {
        for (User u : users) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    User userById(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    static JsonObject byId(List<JsonObject> list, String idKey, int id) {
        for (JsonObject o : list) if (o.get(idKey).getAsInt() == id) return o;
        return null;
    }

    static List<JsonObject> where(List<JsonObject> list, String key, int value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (o.get(key).getAsInt() == value) out.add(o);
        return out;
    }

    Request request(int userId, int reqId) {
        for (Request r : requests) if (r.id == reqId && r.userId == userId) return r;
        return null;
    }

    boolean friends(int a, int b) {
        return friendships.contains(a + ":" + b);
    }
}
