package com.velrerel.laohu.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Replacement for the app's backend (which can't be had): a small HTTP server on this machine
 * (127.0.0.1:18089, the app's server_base_address). Its state is a set of tables (JSON arrays of
 * objects) seeded at start and on reset() from every stubs/server/data/*.json file (the rows of one
 * table in several files add up); each area's *Routes class registers its endpoints (path = the
 * app's *_base_address string, e.g. "api/login") and answers with the app's envelope
 * {"code":"1","msg":"","data":...}. Uploaded files are kept in a temporary folder and served back
 * under files/.
 */
public class SunsServer {

	public static final int PORT = 18089;
	public static final String BASE_URL = "http://127.0.0.1:" + PORT + "/";

	/** One endpoint: returns the whole answer (usually built with reply). */
	public interface Endpoint {
		Object answer(Request request) throws Exception;
	}

	/** One area's endpoints; add each new area to AREAS. */
	public interface Routes {
		void register(SunsServer server);
	}

	private static final Routes[] AREAS = {
			new AccountRoutes(),
			new MenuRoutes(),
			new AccountMoreRoutes(),
			new HealthRoutes(),
			new CommunityRoutes(),
			new ChatRoutes(),
			new PlanRoutes(),
			new TeamRoutes(),
			new HomeRoutes(),
	};

	private static SunsServer running;

	private final File dataDir;
	private final File uploadDir;
	private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
	private final Map<String, JSONArray> tables = new HashMap<String, JSONArray>();
	private HttpServer http;
	private int nextId;

	SunsServer(File dataDir) throws IOException {
		this.dataDir = dataDir;
		this.uploadDir = Files.createTempDirectory("suns-uploads").toFile();
		reset();
	}

	/** Starts the server once per JVM (seed files from stubs/server/data under the working directory). */
	public static synchronized SunsServer startOnce() throws IOException {
		if (running == null) {
			SunsServer server = new SunsServer(new File("stubs/server/data"));
			server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
			server.http.createContext("/", server::handle);
			server.http.start();
			running = server;
		}
		return running;
	}

	public static void main(String[] args) throws IOException {
		startOnce();
		System.out.println("replacement server at " + BASE_URL);
	}

	/** Adds an endpoint under the app's path, e.g. "api/login". */
	public void route(String path, Endpoint endpoint) {
		endpoints.put(path, endpoint);
	}

	/** Drops all state and uploads, registers every area's endpoints again and reloads every seed file. */
	public synchronized void reset() {
		for (Routes area : AREAS) {
			area.register(this);
		}
		tables.clear();
		nextId = 1000;
		File[] files = uploadDir.listFiles();
		for (File f : files == null ? new File[0] : files) {
			f.delete();
		}
		File[] seeds = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
		if (seeds == null) {
			throw new IllegalStateException("no seed folder " + dataDir.getAbsolutePath());
		}
		for (File seed : seeds) {
			try {
				JSONObject json = new JSONObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
				for (Iterator<String> it = json.keys(); it.hasNext();) {
					String name = it.next();
					JSONArray rows = json.optJSONArray(name);
					for (int i = 0; rows != null && i < rows.length(); i++) {
						table(name).put(rows.get(i));
					}
				}
			} catch (IOException | JSONException e) {
				throw new IllegalStateException("bad seed file " + seed, e);
			}
		}
	}

	/** The rows of a table (created empty on first use); changes stay until reset(). */
	public synchronized JSONArray table(String name) {
		JSONArray rows = tables.get(name);
		if (rows == null) {
			rows = new JSONArray();
			tables.put(name, rows);
		}
		return rows;
	}

	/** The first row whose column equals value, or null. */
	public synchronized JSONObject find(String table, String column, String value) {
		JSONArray rows = table(table);
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.optJSONObject(i);
			if (row != null && value != null && value.equals(row.optString(column, null))) {
				return row;
			}
		}
		return null;
	}

	/** A new id, unique until reset(). */
	public synchronized String newId() {
		return String.valueOf(nextId++);
	}

	/** The app's envelope: {"code":code,"msg":"","data":data} ("" for no data). */
	public static JSONObject reply(String code, Object data) {
		JSONObject answer = new JSONObject();
		try {
			answer.put("code", code).put("msg", "").put("data", data == null ? "" : data);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		return answer;
	}

	/** The rows whose column equals value, in table order. */
	public static JSONArray rows(JSONArray table, String column, String value) {
		JSONArray found = new JSONArray();
		for (int i = 0; i < table.length(); i++) {
			JSONObject row = table.optJSONObject(i);
			if (row != null && value.equals(row.optString(column))) {
				found.put(row);
			}
		}
		return found;
	}

	/** The rows newest first (rows are appended as they are made). */
	public static JSONArray reversed(JSONArray rows) {
		JSONArray reversed = new JSONArray();
		for (int i = rows.length() - 1; i >= 0; i--) {
			reversed.put(rows.opt(i));
		}
		return reversed;
	}

	/** The page of the rows that the request asks for: page "page" (0-based) of "page_size" rows. */
	public static JSONArray page(Request request, JSONArray rows) throws JSONException {
		int size = Integer.parseInt(request.param("page_size"));
		int from = Integer.parseInt(request.param("page")) * size;
		JSONArray page = new JSONArray();
		for (int i = from; i < Math.min(rows.length(), from + size); i++) {
			page.put(rows.get(i));
		}
		return page;
	}

	/**
	 * That page as a paged list's answer: its rows as data, or under data's key wrapper (the areas
	 * name it Data or data) unless wrapper is null; code 0 with no data when the page holds no row.
	 */
	public static JSONObject pagedReply(Request request, JSONArray rows, String wrapper) throws JSONException {
		JSONArray page = page(request, rows);
		if (page.length() == 0) {
			return reply("0", null);
		}
		return reply("1", wrapper == null ? page : new JSONObject().put(wrapper, page));
	}

	/** The time now in seconds, as the app's time fields hold it. */
	public static long now() {
		return System.currentTimeMillis() / 1000;
	}

	/** Keeps an uploaded file and returns the URL it is served under. */
	String store(String fileName, byte[] content) throws IOException {
		String name = newId() + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
		Files.write(new File(uploadDir, name).toPath(), content);
		return BASE_URL + "files/" + name;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(1);
		byte[] body;
		String type = "application/json; charset=utf-8";
		int status = 200;
		try {
			if (path.startsWith("files/")) {
				File file = new File(uploadDir, path.substring(6));
				if (!file.isFile()) {
					file = new File(dataDir, path);
				}
				type = "application/octet-stream";
				body = Files.readAllBytes(file.toPath());
			} else {
				Endpoint endpoint = endpoints.get(path);
				if (endpoint == null) {
					status = 404;
					body = reply("404", "no endpoint " + path).toString().getBytes(StandardCharsets.UTF_8);
				} else {
					Request request = new Request(this, exchange);
					Object answer;
					synchronized (this) {
						answer = endpoint.answer(request);
					}
					body = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		System.out.println("[server] " + exchange.getRequestMethod() + " /" + path + " -> " + status);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
