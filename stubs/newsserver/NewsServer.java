// NewsServer: a stand-in for the app's news server, for local runs only. It is not the real
// server. It holds its own small, made-up data set in memory (categories, subcategories, news,
// banners) and computes every JSON answer from that data.
// Plain JDK 17, no dependencies, no build step:  java stubs/newsserver/NewsServer.java PORT [RTL]
// It binds to 127.0.0.1 only. RTL (0 or 1, default 0) is what /rtlstatus reports. Each endpoint
// answers at "/<name>" and at any path ending in "/<name>", so a base URL with a path prefix works.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

public class NewsServer {

    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH);
    static final LocalDate FIRST_DAY = LocalDate.of(2024, 5, 1);
    static final String WEBSITE = "https://news.example.com/";   // reserved example domain, only shared as text
    static final String JSON_TYPE = "application/json; charset=utf-8";

    record Category(String id, String name) {}
    record Subcategory(String id, Category category, String name) {}
    record News(String id, Subcategory sub, String headline, LocalDate date, boolean hot,
                String youtubeLink, int optionalImages) {}
    record Banner(String id, String type, String openId) {}
    record Reply(int status, Object body) {}

    /** Story table: subcategory id and headline. Row i becomes news id 101 + i, dated FIRST_DAY + i days;
     *  it is recommended ("hot") unless i % 3 == 1, has a YouTube link if i % 4 == 0, and 2-3 optional
     *  images if i % 3 == 2. */
    static final String[][] STORIES = {
        {"11", "Parliament passes the coastal city transport bill"},
        {"21", "Harbor City United win the spring cup final"},
        {"31", "Foldable e-reader prototype shown at trade fair"},
        {"11", "Regional leaders agree on a shared water plan"},
        {"22", "Young qualifier reaches her first tennis semi-final"},
        {"32", "Research team maps a new deep-sea coral reef"},
        {"11", "Senate debates longer opening hours for libraries"},
        {"12", "River clean-up volunteers collect two tonnes of waste"},
        {"21", "Late goal keeps Northvale in the title race"},
        {"11", "City council votes to expand night bus routes"},
        {"31", "Budget smartwatch adds offline maps in update"},
        {"22", "Veteran champion announces final tennis season"},
        {"11", "Mayoral candidates face off in first televised debate"},
        {"32", "Students launch weather balloon to the stratosphere"},
        {"21", "Football academy opens doors to 200 new players"},
        {"11", "New ombudsman appointed to review public complaints"},
        {"31", "Home robot vacuum learns to avoid pet toys"},
        {"12", "Solar farm on old airfield begins supplying power"},
        {"11", "Coalition talks resume after weekend pause"},
        {"22", "Rain delays doubles final for a second day"},
        {"32", "Telescope upgrade sharpens images of distant galaxies"},
        {"11", "Election commission publishes new voting guide"},
        {"21", "Goalkeeper saves three penalties in cup shoot-out"},
        {"31", "Wireless earbuds with week-long battery unveiled"},
        {"11", "Ministers pledge faster permits for small businesses"},
        {"22", "Tennis club hosts free coaching weekend for kids"},
        {"32", "Lab-grown leaves turn sunlight into fuel"},
        {"11", "Referendum date set for the city charter"},
        {"21", "Football league confirms new season calendar"},
        {"11", "Town hall livestreams its budget meeting for the first time"},
    };

    final String base;
    final int rtlStatus;
    final List<Category> categories = new ArrayList<>();
    final List<Subcategory> subcategories = new ArrayList<>();
    final List<News> news = new ArrayList<>();          // newest first
    final List<Banner> banners = new ArrayList<>();
    final Set<String> tokens = Collections.synchronizedSet(new LinkedHashSet<>());
    final Map<String, byte[]> pngs = new ConcurrentHashMap<>();
    final Map<String, Function<Map<String, String>, Reply>> routes = new LinkedHashMap<>();

    NewsServer(String base, int rtlStatus) {
        this.base = base;
        this.rtlStatus = rtlStatus;
        Category world = new Category("1", "World"), sports = new Category("2", "Sports");
        Category tech = new Category("3", "Technology");
        categories.addAll(List.of(world, sports, tech));
        subcategories.addAll(List.of(
                new Subcategory("11", world, "Politics"), new Subcategory("12", world, "Environment"),
                new Subcategory("21", sports, "Football"), new Subcategory("22", sports, "Tennis"),
                new Subcategory("31", tech, "Gadgets"), new Subcategory("32", tech, "Science")));
        for (int i = 0; i < STORIES.length; i++) {
            String id = String.valueOf(101 + i);
            news.add(new News(id, subcategory(STORIES[i][0]), STORIES[i][1], FIRST_DAY.plusDays(i),
                    i % 3 != 1, i % 4 == 0 ? "https://www.youtube.com/watch?v=NewsDemo" + id : null,
                    i % 3 == 2 ? 2 + i % 2 : 0));
        }
        news.sort(Comparator.comparing(News::date).thenComparing(News::id).reversed());
        banners.add(new Banner("1", "category", "2"));
        banners.add(new Banner("2", "subcategory", "31"));
        banners.add(new Banner("3", "news", news.get(0).id()));
        banners.add(new Banner("4", "news", "125"));

        // Missing required parameters answer 400 and unknown ids 404, both as {success:false, message}.
        routes.put("latestnews", p -> ok(paged(news, p, this::listItem)));
        routes.put("recommendednews", p -> ok(withSuccess(paged(news.stream().filter(News::hot).toList(), p,
                this::listItem))));
        routes.put("search", this::search);
        routes.put("allcategories", p -> ok(paged(categories, p, c -> obj("cat_id", c.id(), "category_name", c.name(),
                "category_image", image("category-" + c.id())))));
        routes.put("viewcatsubcategories", this::categorySubcategories);
        routes.put("viewnewsbycategory", this::newsByCategory);
        routes.put("subcategory_news", this::newsBySubcategory);
        routes.put("newsdetails", this::newsDetails);
        routes.put("relatednews", this::relatedNews);
        routes.put("slider", p -> ok(obj("website_url", WEBSITE, "data", banners.stream().map(this::banner).toList())));
        routes.put("about", p -> html("<h2>About</h2><p>A local stand-in for the news server with " + news.size()
                + " made-up stories in " + categories.size() + " categories: "
                + String.join(", ", categories.stream().map(Category::name).toList()) + ".</p>"));
        routes.put("privacy", p -> html("<h2>Privacy</h2><p>Nothing is written to disk. Device tokens ("
                + tokens.size() + " so far) are kept in memory only.</p>"));
        routes.put("terms", p -> html("<h2>Terms</h2><p>All stories here are made up for local testing. "
                + "Lists come in pages of " + PAGE_SIZE + " items.</p>"));
        routes.put("contactusdescription", p -> html("Questions or feedback? Leave your name, email, phone "
                + "and a message, and we will reply by email."));
        routes.put("rtlstatus", p -> ok(obj("success", true, "rtl_status", rtlStatus)));
        routes.put("contactusform", this::contactUs);
        routes.put("add_token", this::addToken);
    }

    // ---- data helpers ----

    static <T> T find(List<T> items, Function<T, String> idOf, String id) {
        return items.stream().filter(t -> idOf.apply(t).equals(id)).findFirst().orElse(null);
    }

    Category category(String id) {
        return find(categories, Category::id, id);
    }

    Subcategory subcategory(String id) {
        return find(subcategories, Subcategory::id, id);
    }

    News story(String id) {
        return find(news, News::id, id);
    }

    String image(String name) {
        return base + "images/" + name + ".png";
    }

    String shortDescription(News n) {
        return n.headline() + ". The " + n.sub().name() + " desk has the full story.";
    }

    String details(News n) {
        return "<p><strong>" + escape(n.headline()) + "</strong></p>"
                + "<p>" + escape(shortDescription(n)) + "</p>"
                + "<p>Filed under <em>" + n.sub().category().name() + " / " + n.sub().name() + "</em> on "
                + n.date().format(DATE) + ".</p>"
                + (n.youtubeLink() != null ? "<p>A video report is at the top of this page.</p>" : "")
                + "<ul><li>Story id " + n.id() + "</li><li>" + (n.hot() ? "Recommended" : "Regular")
                + " story</li></ul>";
    }

    Object categoriesOf(News n) {
        Category c = n.sub().category();
        return List.of(obj("cat_id", c.id(), "category_name", c.name()));
    }

    Map<String, Object> listItem(News n) {
        return obj("id", n.id(), "date", n.date().format(DATE), "headline", n.headline(),
                "primary_image", image("news-" + n.id()), "categories", categoriesOf(n));
    }

    Map<String, Object> categoryItem(News n) {
        return obj("news_id", n.id(), "news_date", n.date().format(DATE), "headline", n.headline(),
                "categories", categoriesOf(n), "primary_image", image("news-" + n.id()),
                "short_description", shortDescription(n));
    }

    Map<String, Object> banner(Banner b) {
        String title = switch (b.type()) {
            case "category" -> category(b.openId()).name();
            case "subcategory" -> subcategory(b.openId()).name();
            default -> story(b.openId()).headline();
        };
        return obj("id", b.id(), "slider_image", image("slider-" + b.id()), "type", b.type(),
                "open_id", b.openId(), "openid_title", title);
    }

    // ---- endpoints ----

    Reply search(Map<String, String> p) {
        String text = p.getOrDefault("search_text", "").trim().toLowerCase(Locale.ROOT);
        List<News> hits = text.isEmpty() ? List.of()
                : news.stream().filter(n -> n.headline().toLowerCase(Locale.ROOT).contains(text)).toList();
        return ok(paged(hits, p, this::listItem));
    }

    Reply categorySubcategories(Map<String, String> p) {
        if (blank(p.get("cat_id"))) return missing("cat_id");
        Category c = category(p.get("cat_id").trim());
        if (c == null) return notFound("No category with cat_id " + p.get("cat_id"));
        List<Object> subs = subcategories.stream().filter(s -> s.category() == c)
                .map(s -> (Object) obj("subcat_id", s.id(), "subcategory_name", s.name(),
                        "subcategory_image", image("subcategory-" + s.id()))).toList();
        return ok(obj("success", true,
                "data", obj("cat_id", c.id(), "category_name", c.name(), "subcategories", subs)));
    }

    Reply newsByCategory(Map<String, String> p) {
        if (blank(p.get("cat_id"))) return missing("cat_id");
        Category c = category(p.get("cat_id").trim());
        if (c == null) return notFound("No category with cat_id " + p.get("cat_id"));
        List<News> list = news.stream().filter(n -> n.sub().category() == c).toList();
        return ok(paged(list, p, n -> obj("news", categoryItem(n))));
    }

    Reply newsBySubcategory(Map<String, String> p) {
        if (blank(p.get("subcat_id"))) return missing("subcat_id");
        Subcategory s = subcategory(p.get("subcat_id").trim());
        if (s == null) return notFound("No subcategory with subcat_id " + p.get("subcat_id"));
        List<News> list = news.stream().filter(n -> n.sub() == s).toList();
        return ok(paged(list, p, n -> obj("news_data", categoryItem(n))));
    }

    Reply newsDetails(Map<String, String> p) {
        if (blank(p.get("news_id"))) return missing("news_id");
        News n = story(p.get("news_id").trim());
        if (n == null) return unknownNews(p, null);
        List<Object> extra = new ArrayList<>();
        for (int k = 1; k <= n.optionalImages(); k++) {
            extra.add(obj("id", n.id() + k, "image", image("news-" + n.id() + "-" + k)));
        }
        return ok(obj("success", true, "data", obj("id", n.id(), "headline", n.headline(),
                "short_description", shortDescription(n), "details", details(n),
                "primary_image", image("news-" + n.id()), "optional_images", extra,
                "youtube_link", n.youtubeLink(), "web_url", WEBSITE + "story/" + n.id())));
    }

    Reply relatedNews(Map<String, String> p) {
        if (blank(p.get("news_id"))) return missing("news_id");
        News n = story(p.get("news_id").trim());
        if (n == null) return unknownNews(p, List.of());
        List<Object> related = news.stream()
                .filter(o -> o != n && o.sub().category() == n.sub().category()).limit(PAGE_SIZE)
                .map(o -> (Object) obj("news_id", o.id(), "date", o.date().format(DATE), "headline", o.headline(),
                        "primary_image", image("news-" + o.id()), "categories", categoriesOf(o))).toList();
        return ok(obj("success", true, "data", related));
    }

    Reply contactUs(Map<String, String> p) {
        List<String> absent = Stream.of("full_name", "phone", "message", "email").filter(f -> blank(p.get(f))).toList();
        if (!absent.isEmpty()) {
            return new Reply(400, obj("success", false,
                    "message", "Missing field" + (absent.size() > 1 ? "s: " : ": ") + String.join(", ", absent)));
        }
        String name = p.get("full_name").trim(), email = p.get("email").trim();
        System.out.println(oneLine("contact: " + name + " <" + email + "> " + p.get("phone") + ": "
                + p.get("message")));
        return ok(obj("success", true, "message", "Thank you " + name + ", we will reply to " + email
                + " about your " + p.get("message").trim().length() + "-character message."));
    }

    Reply addToken(Map<String, String> p) {
        if (blank(p.get("access_token"))) return missing("access_token");
        String token = p.get("access_token").trim();
        boolean added = tokens.add(token);
        System.out.println(oneLine("token: " + token));
        return ok(obj("success", true,
                "message", added ? "Token registered (" + tokens.size() + " known)" : "Token already registered"));
    }

    // ---- paging and replies ----

    <T> Map<String, Object> paged(List<T> items, Map<String, String> p, Function<T, Object> mapper) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1").trim()));
        } catch (NumberFormatException e) {
            // a page that is not a number counts as page 1
        }
        int last = Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int from = (int) Math.min(items.size(), (page - 1L) * PAGE_SIZE);
        int to = Math.min(items.size(), from + PAGE_SIZE);
        return obj("data", items.subList(from, to).stream().map(mapper).toList(),
                "meta", obj("current_page", page, "last_page", last));
    }

    static Map<String, Object> withSuccess(Map<String, Object> body) {
        Map<String, Object> result = obj("success", true);
        result.putAll(body);
        return result;
    }

    static Reply ok(Object body) {
        return new Reply(200, body);
    }

    /** about, privacy and terms: success plus an HTML string; contactusdescription: plain text. */
    static Reply html(String data) {
        return ok(obj("success", true, "data", data));
    }

    static Reply missing(String field) {
        return new Reply(400, obj("success", false, "message", field + " is required"));
    }

    static Reply notFound(String message) {
        return new Reply(404, obj("success", false, "message", message));
    }

    static Reply unknownNews(Map<String, String> p, Object data) {
        return new Reply(404, obj("success", false, "message", "No news with news_id " + p.get("news_id"),
                "data", data));
    }

    static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    static String oneLine(String s) {
        return s.trim().replaceAll("\\s+", " ");
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- tiny JSON writer: Map, Collection, String, Number, Boolean, null ----

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static String json(Object value) {
        StringBuilder sb = new StringBuilder();
        write(sb, value);
        return sb.toString();
    }

    static void write(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof String s) {
            quote(sb, s);
        } else if (v instanceof Number || v instanceof Boolean) {
            sb.append(v);
        } else if (v instanceof Map<?, ?> m) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : m.entrySet()) {
                sb.append(sep);
                quote(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
                sep = ",";
            }
            sb.append('}');
        } else if (v instanceof Collection<?> c) {
            sb.append('[');
            String sep = "";
            for (Object item : c) {
                sb.append(sep);
                write(sb, item);
                sep = ",";
            }
            sb.append(']');
        } else {
            throw new IllegalArgumentException("cannot write " + v.getClass() + " as JSON");
        }
    }

    static void quote(StringBuilder sb, String s) {
        sb.append('"');
        for (char ch : s.toCharArray()) {
            switch (ch) {
                case '"' -> sb.append("\\\"");
                case '\\' -> sb.append("\\\\");
                case '\n' -> sb.append("\\n");
                case '\r' -> sb.append("\\r");
                case '\t' -> sb.append("\\t");
                default -> {
                    if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
                    else sb.append(ch);
                }
            }
        }
        sb.append('"');
    }

    // ---- HTTP ----

    static Map<String, String> form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return into;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return into;
    }

    byte[] png(String name) {
        return pngs.computeIfAbsent(name, n -> {
            BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor(Math.floorMod(n.hashCode(), 360) / 360f, 0.55f, 0.85f));
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }

    void handle(HttpExchange ex) throws IOException {
        int status;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (path.contains("/images/") && name.endsWith(".png") && name.length() > 4) {
                status = send(ex, 200, "image/png", png(name.substring(0, name.length() - 4)));
            } else {
                Map<String, String> params = form(ex.getRequestURI().getRawQuery(), new LinkedHashMap<>());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if (type == null || type.toLowerCase(Locale.ROOT).contains("x-www-form-urlencoded")) form(body, params);
                Function<Map<String, String>, Reply> route = routes.get(name);
                Reply reply = route != null ? route.apply(params) : notFound("Unknown path " + path);
                status = send(ex, reply.status(), JSON_TYPE, json(reply.body()).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            status = send(ex, 500, JSON_TYPE,
                    json(obj("success", false, "message", "Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
        System.out.println(LocalTime.now().withNano(0) + " " + ex.getRequestMethod() + " " + ex.getRequestURI()
                + " -> " + status);
    }

    static int send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return status;
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1 || !args[0].matches("\\d+") || (args.length > 1 && !args[1].matches("[01]"))) {
            System.err.println("usage: java NewsServer.java PORT [RTL_STATUS 0|1]");
            System.exit(2);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        NewsServer app = new NewsServer(base, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        server.createContext("/", app::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("News stand-in listening on " + base + " (" + app.news.size() + " stories, rtl_status "
                + app.rtlStatus + ")");
    }
}
