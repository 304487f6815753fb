// Stand-in for the app's backend server (not available): answers every call of api/Api.java, holding
// its state in memory and its fixed data (areas, area codes, VIP levels, two pages) in resources/backend.
package com.sollelix.bt.sollelix.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sollelix.bt.sollelix.bean.AdressBean;
import com.sollelix.bt.sollelix.bean.BaseBean;
import com.sollelix.bt.sollelix.bean.ContactBean;
import com.sollelix.bt.sollelix.bean.LikeBean;
import com.sollelix.bt.sollelix.bean.OrderBean;
import com.sollelix.bt.sollelix.bean.PageBean;
import com.sollelix.bt.sollelix.bean.PriceBean;
import com.sollelix.bt.sollelix.bean.UserBean;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in: one HTTP server on 127.0.0.1 answering the app's calls with a JSON BaseBean
 * (HTTP 200, code 200 on success, another code and a Chinese msg when refused), and serving the
 * uploaded files and the agreement and privacy pages. Users, likes, unlocks, pictures, orders,
 * feedback and review requests live in memory. Nobody becomes VIP through a call: only makeVip.
 */
public class StubServer {

    private static final int SUCCESS = 200;
    private static final int BAD = 400;
    private static final int NO_LOGIN = 401;
    private static final int UNPAID = 402;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int FULL = 409;
    private static final int ALBUM_MAX = 3;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern PART_NAME = Pattern.compile("(?i)\\bname=\"([^\"]*)\"");

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> byToken = new HashMap<>();
    /** Relations as "fromId>toId"; likes keep their order so the like lists show newest first. */
    private final Set<String> likes = new LinkedHashSet<>();
    private final Set<String> dislikes = new HashSet<>();
    private final Set<String> unlocks = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** Order number to the id of the user who created it. */
    private final Map<String, Integer> orders = new HashMap<>();
    /** The product id of each order created, oldest first. */
    private final List<String> orderedProducts = new ArrayList<>();
    private final List<String> feedback = new ArrayList<>();
    private int feedbackPictures;
    private int serviceRequests;
    private int fileCount;

    private final List<String> areaCodes;
    private final Map<Integer, AdressBean> areas = new HashMap<>();
    private final Map<Integer, Integer> areaParent = new HashMap<>();
    private final Map<Integer, List<AdressBean>> areaChildren = new HashMap<>();
    private final Map<String, List<PriceBean>> levels;

    /** A registered phone: its password hash, current token and stored profile. */
    private static class Account {
        String phone;
        String password;
        String token;
        final UserBean user = new UserBean();
    }

    /** One entry of areas.json: a country, province or city with its children. */
    private static class Area {
        int areaId;
        String areaNameCn;
        List<Area> children;
    }

    /** A call refused with a code other than SUCCESS and a message for the toast. */
    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private StubServer(int port) throws IOException {
        areaCodes = gson.fromJson(text("area_codes.json"), new TypeToken<List<String>>() { }.getType());
        levels = gson.fromJson(text("levels.json"), new TypeToken<Map<String, List<PriceBean>>>() { }.getType());
        List<Area> countries = gson.fromJson(text("areas.json"), new TypeToken<List<Area>>() { }.getType());
        index(countries, 0);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
    }

    /** Starts a server on 127.0.0.1:port; port 0 takes a free one. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Test only: makes the user of that phone VIP until expireTime ("yyyy-MM-dd HH:mm:ss"). */
    public synchronized void makeVip(String phone, String expireTime) {
        Account a = find(phone);
        if (a == null) {
            throw new IllegalArgumentException("unknown phone " + phone);
        }
        LocalDateTime.parse(expireTime, TIME);
        a.user.setExpireTime(expireTime);
    }

    /** Test only: the feedback texts received. */
    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    /** Test only: how many feedback pictures were received. */
    public synchronized int feedbackPictures() {
        return feedbackPictures;
    }

    /** Test only: the product ids of the orders created, oldest first. */
    public synchronized List<String> orderedProducts() {
        return new ArrayList<>(orderedProducts);
    }

    /** Test only: how many manual review requests were received. */
    public synchronized int serviceRequests() {
        return serviceRequests;
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer listening on " + s.url());
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body = ex.getRequestBody().readAllBytes();
        if ("GET".equals(method) && (path.equals("agreement.html") || path.equals("privacy.html"))) {
            send(ex, 200, "text/html; charset=utf-8", resource(path));
            return;
        }
        if ("GET".equals(method) && path.startsWith("files/")) {
            byte[] file;
            synchronized (this) {
                file = files.get(path.substring(6));
            }
            if (file == null) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, imageType(file), file);
            }
            return;
        }
        send(ex, 200, "application/json; charset=utf-8", answer(method + " " + path, ex, body));
    }

    /** The JSON BaseBean answering one call. */
    private synchronized byte[] answer(String route, HttpExchange ex, byte[] body) {
        BaseBean<Object> answer = new BaseBean<>();
        try {
            answer.setResult(call(route, ex, body));
            answer.setCode(SUCCESS);
            answer.setMsg(route.endsWith("user/resetPassword") ? "重置密码的短信已发送到您的手机" : "成功");
        } catch (Refusal r) {
            answer.setCode(r.code);
            answer.setMsg(r.getMessage());
        } catch (RuntimeException e) {
            System.err.println("StubServer: " + route + ": " + e);
            answer.setCode(BAD);
            answer.setMsg("请求格式错误");
        }
        return gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
    }

    /** Runs one call and gives its result; a refusal is thrown. */
    private Object call(String route, HttpExchange ex, byte[] body) {
        switch (route) {
            case "POST user/login":
                return login(json(body));
            case "POST user/resetPassword": {
                String phone = str(json(body), "phone");
                if (phone == null || phone.trim().isEmpty()) {
                    throw new Refusal(BAD, "请输入手机号");
                }
                if (find(phone) == null) {
                    throw new Refusal(NOT_FOUND, "该手机号尚未注册");
                }
                return null;
            }
            case "GET area/code":
                return areaCodes;
            case "POST area/list":
                me(ex);
                List<AdressBean> children = areaChildren.get(num(json(body), "areaId", 0));
                return children == null ? new ArrayList<AdressBean>() : children;
            case "POST user/update":
                return update(me(ex), gson.fromJson(new String(body, StandardCharsets.UTF_8), UserBean.class));
            case "POST user/info":
                return view(other(me(ex), json(body), true), me(ex));
            case "POST user/home":
                return home(me(ex), json(body));
            case "POST file/header":
                return header(me(ex), uploads(ex, body));
            case "POST file/album":
                return album(me(ex), uploads(ex, body));
            case "POST file/cleanAlbum": {
                Account me = me(ex);
                for (UserBean.AlbumPicturesBean p : me.user.getAlbumPictures()) {
                    files.remove(fileName(p.getFileUrl()));
                }
                me.user.getAlbumPictures().clear();
                return null;
            }
            case "POST like/set":
                setLike(me(ex), json(body));
                return null;
            case "POST like/list":
                return likeList(me(ex), json(body));
            case "POST user/unLock":
                return unLock(me(ex), json(body));
            case "GET vip/level": {
                me(ex);
                List<PriceBean> list = levels.get(query(ex, "code"));
                if (list == null) {
                    throw new Refusal(NOT_FOUND, "该地区暂无会员价格");
                }
                return list;
            }
            case "POST order/create":
                return order(me(ex), json(body));
            case "POST order/callBack": {
                Account me = me(ex);
                Integer owner = orders.get(str(json(body), "orderNo"));
                if (owner == null || owner != me.user.getId()) {
                    throw new Refusal(NOT_FOUND, "订单不存在");
                }
                throw new Refusal(UNPAID, "无法验证购买凭证，会员未开通");
            }
            case "POST feedback/text": {
                me(ex);
                String content = str(json(body), "content");
                feedback.add(content == null ? "" : content);
                return null;
            }
            case "POST feedback/picture":
                me(ex);
                for (byte[] file : uploads(ex, body)) {
                    store("feedback", file);
                    feedbackPictures++;
                }
                return null;
            case "POST auth/face":
                me(ex).user.setIsAuth("Y");
                return null;
            case "POST auth/service":
                me(ex);
                serviceRequests++;
                return null;
            default:
                throw new Refusal(NOT_FOUND, "接口不存在");
        }
    }

    private UserBean login(JsonObject in) {
        String phone = str(in, "phone");
        String password = str(in, "password");
        if (phone == null || phone.trim().isEmpty() || password == null || password.isEmpty()) {
            throw new Refusal(BAD, "请输入手机号和密码");
        }
        Account a = find(phone.trim());
        if (a == null) {
            a = new Account();
            a.phone = phone.trim();
            a.password = hash(a.phone, password);
            a.user.setId(accounts.size() + 1);
            a.user.setIsAuth("N");
            a.user.setAlbumPictures(new ArrayList<UserBean.AlbumPicturesBean>());
            accounts.add(a);
        } else if (!a.password.equals(hash(a.phone, password))) {
            throw new Refusal(FORBIDDEN, "密码错误");
        }
        byToken.remove(a.token);
        a.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(a.token, a);
        return view(a, a);
    }

    private UserBean update(Account me, UserBean in) {
        if (in == null) {
            throw new Refusal(BAD, "请求格式错误");
        }
        if (in.getSex() != null && !in.getSex().matches("MALE|FEMALE")) {
            throw new Refusal(BAD, "性别不正确");
        }
        if (in.getRelationType() != null && !in.getRelationType().matches("SHORT|LONG|OPEN")) {
            throw new Refusal(BAD, "交友类型不正确");
        }
        if (in.getBirthday() != null) {
            try {
                if (LocalDateTime.parse(in.getBirthday(), TIME).toLocalDate().isAfter(LocalDate.now())) {
                    throw new Refusal(BAD, "生日不正确");
                }
            } catch (DateTimeParseException e) {
                throw new Refusal(BAD, "生日格式不正确");
            }
        }
        if (in.getHeight() < 0 || in.getWeight() < 0) {
            throw new Refusal(BAD, "身高体重不正确");
        }
        AdressBean country = area(in.getCountryId(), 0);
        AdressBean province = area(in.getProvinceId(), in.getCountryId());
        AdressBean region = area(in.getRegionId(), in.getProvinceId());
        if (region != null && province == null || province != null && country == null) {
            throw new Refusal(BAD, "地区选择不正确");
        }
        UserBean u = me.user;
        u.setNickName(in.getNickName());
        u.setSex(in.getSex());
        u.setRelationType(in.getRelationType());
        u.setBirthday(in.getBirthday());
        u.setHeight(in.getHeight());
        u.setWeight(in.getWeight());
        u.setOccupation(in.getOccupation());
        u.setIntroduction(in.getIntroduction());
        u.setContactAreaCode(in.getContactAreaCode());
        u.setContactTelephone(in.getContactTelephone());
        u.setContactWeChat(in.getContactWeChat());
        u.setContactWhatApp(in.getContactWhatApp());
        u.setCountryId(in.getCountryId());
        u.setProvinceId(in.getProvinceId());
        u.setRegionId(in.getRegionId());
        u.setCountry(country);
        u.setProvince(province);
        u.setRegion(region);
        return view(me, me);
    }

    /** The other users with a filled profile (sex and city), in the asked areas, one page. */
    private PageBean<UserBean> home(Account me, JsonObject in) {
        int country = num(in, "countryId", 0);
        int province = num(in, "provinceId", 0);
        int region = num(in, "regionId", 0);
        List<Account> found = new ArrayList<>();
        for (Account a : accounts) {
            UserBean u = a.user;
            if (a != me && u.getSex() != null && u.getRegion() != null
                    && (country == 0 || country == u.getCountryId())
                    && (province == 0 || province == u.getProvinceId())
                    && (region == 0 || region == u.getRegionId())) {
                found.add(a);
            }
        }
        List<UserBean> result = new ArrayList<>();
        for (Account a : page(found, in)) {
            result.add(view(a, me));
        }
        PageBean<UserBean> page = new PageBean<>();
        page.setResult(result);
        return page;
    }

    private List<UserBean.HeaderPictureBean> header(Account me, List<byte[]> uploads) {
        if (me.user.getHeaderPicture() != null) {
            files.remove(fileName(me.user.getHeaderPicture().getFileUrl()));
        }
        UserBean.HeaderPictureBean picture = new UserBean.HeaderPictureBean();
        picture.setFileUrl(store("header", uploads.get(uploads.size() - 1)));
        picture.setFileCategory("HEADER");
        me.user.setHeaderPicture(picture);
        List<UserBean.HeaderPictureBean> result = new ArrayList<>();
        result.add(picture);
        return result;
    }

    private List<UserBean.AlbumPicturesBean> album(Account me, List<byte[]> uploads) {
        List<UserBean.AlbumPicturesBean> album = me.user.getAlbumPictures();
        if (album.size() + uploads.size() > ALBUM_MAX) {
            throw new Refusal(FULL, "相册最多只能有" + ALBUM_MAX + "张照片");
        }
        for (byte[] file : uploads) {
            UserBean.AlbumPicturesBean picture = new UserBean.AlbumPicturesBean();
            picture.setFileUrl(store("album", file));
            picture.setFileCategory("ALBUM");
            album.add(picture);
        }
        return album;
    }

    /** LIKE toggles the like and clears a dislike; UNLIKE toggles the dislike and clears a like. */
    private void setLike(Account me, JsonObject in) {
        String pair = me.user.getId() + ">" + other(me, in, false).user.getId();
        String operating = str(in, "operating");
        if ("LIKE".equals(operating)) {
            dislikes.remove(pair);
            if (!likes.remove(pair)) {
                likes.add(pair);
            }
        } else if ("UNLIKE".equals(operating)) {
            likes.remove(pair);
            if (!dislikes.remove(pair)) {
                dislikes.add(pair);
            }
        } else {
            throw new Refusal(BAD, "操作类型不正确");
        }
    }

    /** LIKE: whom I like; BELIKE: who likes me; newest first. */
    private PageBean<LikeBean> likeList(Account me, JsonObject in) {
        String type = str(in, "opType");
        if (!"LIKE".equals(type) && !"BELIKE".equals(type)) {
            throw new Refusal(BAD, "操作类型不正确");
        }
        List<Integer> ids = new ArrayList<>();
        for (String pair : likes) {
            String[] ends = pair.split(">");
            if ("LIKE".equals(type) && ends[0].equals(me.user.getId() + "")) {
                ids.add(Integer.parseInt(ends[1]));
            } else if ("BELIKE".equals(type) && ends[1].equals(me.user.getId() + "")) {
                ids.add(Integer.parseInt(ends[0]));
            }
        }
        Collections.reverse(ids);
        List<LikeBean> result = new ArrayList<>();
        for (int id : page(ids, in)) {
            UserBean u = accounts.get(id - 1).user;
            LikeBean like = new LikeBean();
            like.setBeOpUserId(id);
            like.setNickName(u.getNickName());
            like.setFileUrl(u.getHeaderPicture() == null ? null : u.getHeaderPicture().getFileUrl());
            like.setIntroduction(u.getIntroduction());
            result.add(like);
        }
        PageBean<LikeBean> page = new PageBean<>();
        page.setResult(result);
        return page;
    }

    private ContactBean unLock(Account me, JsonObject in) {
        Account other = other(me, in, false);
        String pair = me.user.getId() + ">" + other.user.getId();
        if (!unlocks.contains(pair)) {
            if (!isVip(me)) {
                throw new Refusal(FORBIDDEN, "请先开通会员");
            }
            unlocks.add(pair);
        }
        ContactBean contact = new ContactBean();
        contact.setContactTelephone(other.user.getContactTelephone());
        contact.setContactWeChat(other.user.getContactWeChat());
        contact.setContactWhatApp(other.user.getContactWhatApp());
        return contact;
    }

    private OrderBean order(Account me, JsonObject in) {
        String productId = str(in, "productId");
        boolean known = false;
        for (List<PriceBean> list : levels.values()) {
            for (PriceBean p : list) {
                known |= p.getProductId().equals(productId);
            }
        }
        if (!known) {
            throw new Refusal(NOT_FOUND, "商品不存在");
        }
        String orderNo = "SO" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", orders.size() + 1);
        orders.put(orderNo, me.user.getId());
        orderedProducts.add(productId);
        OrderBean order = new OrderBean();
        order.setOrderNo(orderNo);
        return order;
    }

    /**
     * A copy of the user as the viewer sees them: age, VIP flag, like counts and area text worked
     * out; the token only for the user themself; another user's contacts masked until unlocked.
     */
    private UserBean view(Account target, Account viewer) {
        UserBean u = gson.fromJson(gson.toJson(target.user), UserBean.class);
        int id = u.getId();
        String pair = viewer.user.getId() + ">" + id;
        u.setAge(u.getBirthday() == null ? 0
                : Period.between(LocalDateTime.parse(u.getBirthday(), TIME).toLocalDate(), LocalDate.now()).getYears());
        u.setIsVip(isVip(target) ? "Y" : "N");
        int ilike = 0;
        int likeMe = 0;
        for (String p : likes) {
            ilike += p.startsWith(id + ">") ? 1 : 0;
            likeMe += p.endsWith(">" + id) ? 1 : 0;
        }
        u.setIlikeCount(ilike);
        u.setLikeMeCount(likeMe);
        if (u.getRegion() != null) {
            u.setAreaInfo(u.getCountry().getAreaNameCn() + " " + u.getProvince().getAreaNameCn() + " "
                    + u.getRegion().getAreaNameCn());
        }
        u.setIsLike(likes.contains(pair) ? "Y" : "N");
        u.setIsUnLike(dislikes.contains(pair) ? "Y" : "N");
        boolean open = viewer == target || unlocks.contains(pair);
        u.setIsUnLock(open ? "Y" : "N");
        if (viewer == target) {
            u.setToken(target.token);
        } else {
            u.setExpireTime(null);
        }
        if (!open) {
            u.setContactTelephone(mask(u.getContactTelephone()));
            u.setContactWeChat(mask(u.getContactWeChat()));
            u.setContactWhatApp(mask(u.getContactWhatApp()));
        }
        return u;
    }

    /** The caller, found by the "token" header. */
    private Account me(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("token");
        Account a = token == null ? null : byToken.get(token);
        if (a == null) {
            throw new Refusal(NO_LOGIN, "请先登录");
        }
        return a;
    }

    /** The user named by "beOpUserId"; oneself only where allowed. */
    private Account other(Account me, JsonObject in, boolean selfAllowed) {
        int id = num(in, "beOpUserId", 0);
        if (id < 1 || id > accounts.size()) {
            throw new Refusal(NOT_FOUND, "用户不存在");
        }
        Account a = accounts.get(id - 1);
        if (a == me && !selfAllowed) {
            throw new Refusal(BAD, "不能对自己操作");
        }
        return a;
    }

    private Account find(String phone) {
        for (Account a : accounts) {
            if (a.phone.equals(phone == null ? null : phone.trim())) {
                return a;
            }
        }
        return null;
    }

    private boolean isVip(Account a) {
        String expire = a.user.getExpireTime();
        return expire != null && LocalDateTime.parse(expire, TIME).isAfter(LocalDateTime.now());
    }

    /** The area of that id under that parent; 0 is none. */
    private AdressBean area(int id, int parent) {
        if (id == 0) {
            return null;
        }
        if (!areas.containsKey(id) || areaParent.get(id) != parent) {
            throw new Refusal(BAD, "地区选择不正确");
        }
        return areas.get(id);
    }

    private void index(List<Area> list, int parent) {
        List<AdressBean> children = new ArrayList<>();
        for (Area a : list) {
            AdressBean b = new AdressBean();
            b.setAreaId(a.areaId);
            b.setAreaNameCn(a.areaNameCn);
            areas.put(a.areaId, b);
            areaParent.put(a.areaId, parent);
            children.add(b);
            if (a.children != null) {
                index(a.children, a.areaId);
            }
        }
        areaChildren.put(parent, children);
    }

    /** The page asked by "currentPage" (from 1) and "pageSize". */
    private <T> List<T> page(List<T> all, JsonObject in) {
        int current = num(in, "currentPage", 1);
        int size = num(in, "pageSize", 10);
        if (current < 1 || size < 1) {
            throw new Refusal(BAD, "分页参数不正确");
        }
        int from = (int) Math.min(all.size(), (long) (current - 1) * size);
        return new ArrayList<>(all.subList(from, (int) Math.min(all.size(), (long) from + size)));
    }

    /** The contents of the multipart parts named "file"; refused when there is none. */
    private List<byte[]> uploads(HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        List<byte[]> result = new ArrayList<>();
        if (at >= 0) {
            String boundary = type.substring(at + 9).split(";")[0].trim().replace("\"", "");
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                int next = indexOf(body, delimiter, start);
                int headEnd = indexOf(body, blank, start);
                if (next < 0 || headEnd < 0 || headEnd > next) {
                    break;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Matcher name = PART_NAME.matcher(head);
                if (name.find() && name.group(1).equals("file")) {
                    byte[] data = new byte[Math.max(0, next - 2 - (headEnd + 4))];
                    System.arraycopy(body, headEnd + 4, data, 0, data.length);
                    result.add(data);
                }
                pos = next;
            }
        }
        if (result.isEmpty()) {
            throw new Refusal(BAD, "请选择图片");
        }
        return result;
    }

    /** Keeps the file and gives its URL on this server. */
    private String store(String prefix, byte[] data) {
        String type = imageType(data);
        String name = prefix + (++fileCount) + "." + type.substring(type.indexOf('/') + 1);
        files.put(name, data);
        return url() + "files/" + name;
    }

    private static String fileName(String url) {
        return url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
    }

    /** The image type the bytes start like; JPEG when unknown. */
    private static String imageType(byte[] d) {
        if (d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            return "image/png";
        }
        if (d.length > 3 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') {
            return "image/gif";
        }
        if (d.length > 11 && d[0] == 'R' && d[1] == 'I' && d[8] == 'W' && d[9] == 'E' && d[10] == 'B') {
            return "image/webp";
        }
        return "image/jpeg";
    }

    private static String mask(String s) {
        if (s == null || s.isEmpty()) {
            return s;
        }
        return s.length() <= 4 ? "****" : s.substring(0, 2) + "****" + s.substring(s.length() - 2);
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private JsonObject json(byte[] body) {
        JsonObject in = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        return in == null ? new JsonObject() : in;
    }

    private static String str(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject in, String key, int fallback) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    private static String query(HttpExchange ex, String key) {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].equals(key) && kv.length == 2) {
                    return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    private static String hash(String phone, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((phone + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] resource(String name) throws IOException {
        InputStream in = StubServer.class.getClassLoader().getResourceAsStream("backend/" + name);
        if (in == null) {
            throw new FileNotFoundException("backend/" + name);
        }
        try {
            return in.readAllBytes();
        } finally {
            in.close();
        }
    }

    private static String text(String name) throws IOException {
        return new String(resource(name), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        ex.getResponseBody().write(data);
    }
}
