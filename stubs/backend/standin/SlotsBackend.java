/*
 * Stand-in for the slots backend, a game's server that can't be had here and is not rebuilt: a
 * small HTTP server on loopback that answers every call of the app's SlotsApi with JSON in the
 * shapes of the app's data/model classes, keeping state from the requests. A code sent to a phone
 * is remembered; registration succeeds only with the last code sent to that phone and then marks
 * the device registered; the status call answers from that; registered phones get a few games
 * whose promo images and pages this server serves itself.
 *
 * Run: SlotsBackend.start(port) from the JVM that runs the app (tests, the start command), or
 * main(port). The app reaches it through the system property slots.baseUrl = baseUrl().
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public final class SlotsBackend {
  /** The catalogue: id, English title, Spanish title, Russian title, promo colour. */
  private static final String[][] GAMES = {
      {"gold-rush", "Gold Rush", "Fiebre del Oro", "Золотая лихорадка", "FFB300"},
      {"lucky-sevens", "Lucky Sevens", "Sietes de la Suerte", "Счастливые семёрки", "D50000"},
      {"fruit-party", "Fruit Party", "Fiesta de Frutas", "Фруктовая вечеринка", "43A047"},
  };

  private final HttpServer server;
  private final Gson gson = new Gson();
  private final AtomicInteger ids = new AtomicInteger();
  /** Phone number to the last code sent to it. */
  private final Map<String, String> codes = new ConcurrentHashMap<>();
  /** Registered device id to its user info (phoneNumber, AFId, OSId). */
  private final Map<String, Map<String, Object>> devices = new ConcurrentHashMap<>();

  private SlotsBackend(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/code", exchange -> json(exchange, sendCode(form(exchange))));
    server.createContext("/register", exchange -> json(exchange, register(form(exchange))));
    server.createContext("/status", exchange -> json(exchange, status(query(exchange))));
    server.createContext("/games", exchange -> json(exchange, games(query(exchange))));
    server.createContext("/promo/", this::promo);
    server.createContext("/game/", this::page);
    server.start();
  }

  public static SlotsBackend start(int port) throws IOException {
    return new SlotsBackend(port);
  }

  /** The base URL the app is given, ending in "/". */
  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  /** The last code sent to a phone, as its owner would read it in the SMS; null if none was. */
  public String codeSentTo(String phone) {
    return codes.get(phone);
  }

  public void stop() {
    server.stop(0);
  }

  public static void main(String[] args) throws IOException {
    SlotsBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("Slots backend stand-in at " + backend.baseUrl());
  }

  private Map<String, Object> sendCode(Map<String, String> form) {
    String phone = form.getOrDefault("phone", "");
    String code = form.getOrDefault("code", "");
    if (!phone.matches("\\d{6,15}") || !code.matches("\\d{4}")) {
      return envelope(false, null, "invalid phone number or code");
    }
    codes.put(phone, code);
    String now = Instant.now().toString();
    int id = ids.incrementAndGet();
    Map<String, Object> message = new LinkedHashMap<>();
    message.put("active", 1);
    message.put("created_at", now);
    message.put("id", id);
    message.put("message", "Your code: " + code);
    message.put("phone", phone);
    message.put("phoneId", phone.hashCode() & 0x7fffffff);
    message.put("provider", "stand-in");
    message.put("providerId", (long) id);
    message.put("status", 1);
    message.put("updated_at", now);
    Map<String, Object> phoneInfo = new LinkedHashMap<>();
    phoneInfo.put("created_at", now);
    phoneInfo.put("id", phone.hashCode() & 0x7fffffff);
    phoneInfo.put("ip", "127.0.0.1");
    phoneInfo.put("last_message", id);
    phoneInfo.put("message", message.get("message"));
    phoneInfo.put("phone", phone);
    phoneInfo.put("provider", "stand-in");
    phoneInfo.put("providerId", (long) id);
    phoneInfo.put("repeat", 0);
    phoneInfo.put("status", 1);
    phoneInfo.put("updated_at", now);
    Map<String, Object> data = new LinkedHashMap<>();
    data.put("message", message);
    data.put("phone", phoneInfo);
    data.put("provider", "stand-in");
    data.put("sended", true);
    return envelope(true, data, null);
  }

  private Map<String, Object> register(Map<String, String> form) {
    String deviceId = form.getOrDefault("deviceId", "");
    String phone = form.getOrDefault("phone", "");
    boolean accepted = !deviceId.isEmpty() && form.getOrDefault("code", "").equals(codes.get(phone));
    if (accepted) {
      Map<String, Object> info = new LinkedHashMap<>();
      info.put("phoneNumber", phone);
      info.put("AFId", form.getOrDefault("AFId", ""));
      info.put("OSId", form.getOrDefault("OSId", ""));
      devices.put(deviceId, info);
    }
    Map<String, Object> data = new LinkedHashMap<>();
    data.put("status", accepted);
    data.put("user", accepted ? user(deviceId) : null);
    return envelope(true, data, accepted ? null : "wrong code");
  }

  private Map<String, Object> status(Map<String, String> query) {
    String deviceId = query.getOrDefault("deviceId", "");
    boolean registered = devices.containsKey(deviceId);
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("status", registered ? "registered" : "unregister");
    answer.put("isAllowedRegister", true);
    answer.put("country", "");
    answer.put("user", registered ? user(deviceId) : null);
    return answer;
  }

  private Map<String, Object> games(Map<String, String> query) {
    String lang = query.getOrDefault("lang", "en");
    String phone = query.getOrDefault("phone", "");
    boolean known = devices.values().stream().anyMatch(info -> phone.equals(info.get("phoneNumber")));
    List<Map<String, Object>> games = new ArrayList<>();
    if (known) {
      int column = "es".equals(lang) ? 2 : "ru".equals(lang) ? 3 : 1;
      for (String[] game : GAMES) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", game[0]);
        item.put("title", game[column]);
        item.put("titleEN", game[1]);
        item.put("description", game[column] + " (" + lang + ")");
        item.put("country", lang);
        item.put("promoUrl", baseUrl() + "promo/" + game[0] + ".png");
        item.put("gameUrl", baseUrl() + "game/" + game[0]);
        item.put("created_at", null);
        item.put("updated_at", null);
        games.add(item);
      }
    }
    Map<String, Object> data = new LinkedHashMap<>();
    data.put("games", games);
    return envelope(true, data, null);
  }

  private Map<String, Object> user(String deviceId) {
    Map<String, Object> userStatus = new LinkedHashMap<>();
    userStatus.put("isRegistered", true);
    userStatus.put("isCountryAllowed", true);
    Map<String, Object> user = new LinkedHashMap<>();
    user.put("userId", deviceId);
    user.put("userStatus", userStatus);
    user.put("userInfo", devices.get(deviceId));
    user.put("games", null);
    return user;
  }

  private static Map<String, Object> envelope(boolean success, Object data, String error) {
    Map<String, Object> response = new HashMap<>();
    response.put("success", success);
    response.put("data", data);
    response.put("error", error);
    return response;
  }

  private String[] game(HttpExchange exchange, String prefix, String suffix) {
    String path = exchange.getRequestURI().getPath();
    String id = path.substring(prefix.length(), path.length() - (path.endsWith(suffix) ? suffix.length() : 0));
    for (String[] game : GAMES) {
      if (game[0].equals(id)) {
        return game;
      }
    }
    return null;
  }

  private void promo(HttpExchange exchange) throws IOException {
    String[] game = game(exchange, "/promo/", ".png");
    if (game == null) {
      send(exchange, 404, "text/plain", "no such game".getBytes(StandardCharsets.UTF_8));
      return;
    }
    BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
    int rgb = new Color(Integer.parseInt(game[4], 16)).getRGB();
    for (int x = 0; x < image.getWidth(); x++) {
      for (int y = 0; y < image.getHeight(); y++) {
        image.setRGB(x, y, rgb);
      }
    }
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(image, "png", png);
    send(exchange, 200, "image/png", png.toByteArray());
  }

  private void page(HttpExchange exchange) throws IOException {
    String[] game = game(exchange, "/game/", "");
    if (game == null) {
      send(exchange, 404, "text/plain", "no such game".getBytes(StandardCharsets.UTF_8));
      return;
    }
    StringBuilder html = new StringBuilder("<html><body><h1>" + game[1] + "</h1><ul>");
    query(exchange).forEach((key, value) -> html.append("<li>").append(key).append(": ").append(value).append("</li>"));
    html.append("</ul></body></html>");
    send(exchange, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
  }

  private void json(HttpExchange exchange, Object body) throws IOException {
    send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
  }

  private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(code, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private static Map<String, String> query(HttpExchange exchange) {
    return parse(exchange.getRequestURI().getRawQuery());
  }

  private static Map<String, String> form(HttpExchange exchange) throws IOException {
    return parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
  }

  private static Map<String, String> parse(String encoded) {
    Map<String, String> values = new LinkedHashMap<>();
    if (encoded == null || encoded.isEmpty()) {
      return values;
    }
    for (String pair : encoded.split("&")) {
      int equals = pair.indexOf('=');
      String key = equals < 0 ? pair : pair.substring(0, equals);
      String value = equals < 0 ? "" : pair.substring(equals + 1);
      values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
    }
    return values;
  }
}
