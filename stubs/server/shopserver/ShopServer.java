/*
 * Stand-in for the shop's own server, which can't be had: a small HTTP server that answers the
 * app's GET requests with JSON, its state in memory, seeded from shop-data.json.
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class ShopServer {
	/** The server's whole state; endpoints read and change it. */
	public final JSONObject data;
	private final HttpServer http;
	private final Map<String, Endpoint> endpoints = new HashMap<>();
	private final Map<String, Page> pages = new HashMap<>();

	public interface Endpoint {
		JSONObject answer(Request request) throws Exception;
	}

	/** A page that the app shows in a web view. */
	public interface Page {
		String html(Request request) throws Exception;
	}

	public ShopServer(int port) throws Exception {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/shop-data.json")), StandardCharsets.UTF_8));
		AppEndpoints.register(this);
		HomeEndpoints.register(this);
		AccountEndpoints.register(this);
		CouponEndpoints.register(this);
		ShopItemEndpoints.register(this);
		OrderEndpoints.register(this);
		PayEndpoints.register(this);
		AfterEndpoints.register(this);
		AroundEndpoints.register(this);

		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** Paths are matched without regard to case. */
	public void on(String path, Endpoint endpoint) {
		endpoints.put(path.toLowerCase(), endpoint);
	}

	public void page(String path, Page page) {
		pages.put(path.toLowerCase(), page);
	}

	private void handle(HttpExchange exchange) {
		try {
			Request request = new Request(exchange.getRequestURI().getRawQuery());
			request.body = exchange.getRequestBody().readAllBytes();
			String path = exchange.getRequestURI().getPath().toLowerCase();
			byte[] body;
			String type = "application/json; charset=utf-8";
			if (path.startsWith("/img/")) { // sized by w and h, else by a "WxH" in the name
				Matcher size = Pattern.compile("(\\d+)x(\\d+)").matcher(path);
				int side = size.find() ? Integer.parseInt(size.group(1)) : 32;
				body = image(path, request.intParam("w", side), request.intParam("h", side));
				type = "image/png";
			} else if (endpoints.containsKey(path)) {
				synchronized (this) {
					body = endpoints.get(path).answer(request).toString().getBytes(StandardCharsets.UTF_8);
				}
			} else if (pages.containsKey(path)) {
				synchronized (this) {
					body = pages.get(path).html(request).getBytes(StandardCharsets.UTF_8);
				}
				type = "text/html; charset=utf-8";
			} else {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				exchange.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
			}
		} finally {
			exchange.close();
		}
	}

	/** A plain PNG of one colour, picked from the image's name. */
	static byte[] image(String path, int width, int height) throws Exception {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				image.setRGB(x, y, color.getRGB());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	public static JSONObject ok() throws Exception {
		return status(true, "");
	}

	public static JSONObject fail(String message) throws Exception {
		return status(false, message);
	}

	private static JSONObject status(boolean success, String message) throws Exception {
		return new JSONObject().put("StatusInfo", new JSONObject().put("Success", success).put("Message", message));
	}

	/** One page of a list, by CurrentPage (from 1) and PageSize. */
	public static JSONArray page(JSONArray all, int page, int size) {
		JSONArray result = new JSONArray();
		for (int i = (page - 1) * size; i >= 0 && i < all.length() && i < page * size; i++)
			result.put(all.opt(i));
		return result;
	}

	public final class Request {
		public final Map<String, String> params = new HashMap<>();
		/** What a POST sends, e.g. an uploaded picture. */
		public byte[] body;

		Request(String query) throws Exception {
			for (String pair : query == null ? new String[0] : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}

		public String param(String name) {
			return params.getOrDefault(name, "");
		}

		public int intParam(String name, int fallback) {
			try {
				return Integer.parseInt(param(name));
			} catch (NumberFormatException e) {
				return fallback;
			}
		}

		/** The user whose login string the request carries, or null. */
		public JSONObject user() {
			JSONArray users = data.optJSONArray("users");
			for (int i = 0; users != null && i < users.length(); i++) {
				JSONObject user = users.optJSONObject(i);
				if (!param("LoginString").isEmpty() && param("LoginString").equals(user.optString("LoginString")))
					return user;
			}
			return null;
		}

		/** Whether the record's "Owner" is the request's user (by UserName). */
		public boolean owns(JSONObject record) {
			JSONObject user = user();
			return user != null && user.optString("UserName").equals(record.optString("Owner"));
		}

		/** The user's order whose TID the param names, or null. */
		public JSONObject order(String param) {
			JSONArray orders = data.optJSONArray("orders");
			for (int i = 0; i < orders.length(); i++) {
				JSONObject order = orders.optJSONObject(i);
				if (owns(order) && order.optString("TID").equals(param(param)))
					return order;
			}
			return null;
		}
	}
}
