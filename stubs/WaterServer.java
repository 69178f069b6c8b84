// Stand-in for the water.example server (127.0.0.1:80), users in memory; README tells how to run it.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class WaterServer {

	private static final Map<String, Map<String, String>> users = new HashMap<>();
	private static int nextCardNo = 100001;

	public static void main(String[] args) throws IOException {
		for (String arg : args) {
			String[] fields = arg.split(":");
			Map<String, String> user = new HashMap<>();
			user.put("mobile", fields[0]);
			user.put("money", String.format("%.2f", Double.parseDouble(fields[2])));
			user.put("card_no", "" + nextCardNo++);
			user.put("watertime", "08:00");
			user.put("password", fields[1]);
			users.put(fields[0], user);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/index.php/", WaterServer::handle);
		server.start();
		System.out.println("water.example listening on 127.0.0.1:80");
	}

	private static void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] field = pair.split("=", 2);
			form.put(field[0], URLDecoder.decode(field[field.length - 1], StandardCharsets.UTF_8));
		}
		byte[] answer = answer(exchange.getRequestURI().getPath().substring(11), form).getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, answer.length);
		exchange.getResponseBody().write(answer);
		exchange.close();
	}

	private static String answer(String path, Map<String, String> form) {
		Map<String, String> user = users.get(form.get("username"));
		if (path.equals("My/my/username")) {
			return "<html><body>" + (user == null ? "not signed in" : "card " + user.get("card_no") + ", balance " + user.get("money")) + "</body></html>";
		}
		if (user == null || path.matches("Login/checkLogin|Changepwd/change") && !user.get("password").equals(form.get("password"))) {
			return "{\"flag\":\"Error\",\"msg\":\"wrong mobile or password\"}";
		}
		if (path.equals("My/changecardno")) {
			user.put("card_no", "" + nextCardNo++);
		} else if (path.equals("My/changewatertime")) {
			user.put("watertime", form.get("watertime"));
		} else if (path.equals("Changepwd/change")) {
			user.put("password", form.get("newPassword"));
		} else if (path.equals("Tc/tc")) {
			System.out.println("feedback from " + user.get("mobile") + ": " + form.get("content"));
		}
		StringBuilder data = new StringBuilder();
		for (String key : new String[] {"mobile", "money", "card_no", "watertime"}) {
			data.append(data.length() == 0 ? "{" : ",").append('"').append(key).append("\":\"").append(user.get(key).replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
		}
		return "{\"flag\":\"Success\",\"data\":" + data + "}}";
	}
}
