package apiserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Plain stand-in for the remote web services the app calls. The app sends each request here as
 * http://127.0.0.1:PORT/ followed by the whole original address, percent-encoded (system
 * property apiclient.host). The answer depends on that address: a quote for szz.php, a joke
 * for joke?, a composed name for an address with no '?', data.output for em before the '?',
 * and the address itself for any other. In the last two, the query is the first parameter,
 * decoded, as a web server reads it. Run: java stubs/server/apiserver/ApiServer.java PORT
 */
public final class ApiServer {
	private static final String[] QUOTES = {
		"每一桩案子背后，都藏着一个不肯说出口的理由。",
		"真相不会消失，它只是在等一个肯低头去看的人。",
		"人心比案卷更厚，翻得越深，越看不清。",
	};
	private static final String[][] JOKES = {
		{"早起", "闹钟响了三次，我关了三次，它终于明白了我的决心。"},
		{"减肥", "我的体重很稳定，稳定地在涨。"},
		{"加班", "老板说公司是我家，于是我把床搬进了办公室。"},
	};
	private static final String[] FAMILY = {"星野", "月岛", "白石", "风间", "雾原", "神乐"};
	private static final String[] GIVEN = {"凛", "葵", "奏", "遥", "雪菜", "千夜"};

	private ApiServer() {
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			byte[] body = answer(exchange.getRequestURI().getPath().substring(1)).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	static String answer(String address) {
		int query = address.indexOf('?');
		if (address.contains("szz.php")) {
			return pick(QUOTES);
		}
		if (address.contains("joke?")) {
			String[] joke = JOKES[ThreadLocalRandom.current().nextInt(JOKES.length)];
			return "{\"title\":" + json(joke[0]) + ",\"joke\":" + json(joke[1]) + "}";
		}
		if (query < 0) {
			return "{\"data\":{\"name\":" + json(pick(FAMILY) + pick(GIVEN)) + "}}";
		}
		// Read as a web server reads a query: it ends at '#', '&' ends a parameter, and the
		// parameter is percent-decoded.
		String parameter = address.substring(query + 1).split("#", -1)[0].split("&", -1)[0];
		address = address.substring(0, query + 1) + URLDecoder.decode(parameter, StandardCharsets.UTF_8);
		if (address.substring(0, query).contains("em")) {
			return "{\"data\":{\"output\":" + json(address) + "}}";
		}
		return address;
	}

	private static String pick(String[] words) {
		return words[ThreadLocalRandom.current().nextInt(words.length)];
	}

	private static String json(String text) {
		StringBuilder out = new StringBuilder("\"");
		for (char c : text.toCharArray()) {
			if (c == '"' || c == '\\') {
				out.append('\\').append(c);
			} else if (c < 0x20) {
				out.append(String.format("\\u%04x", (int) c));
			} else {
				out.append(c);
			}
		}
		return out.append('"').toString();
	}

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		start(port);
		System.out.println("API stand-in on http://127.0.0.1:" + port);
	}
}
