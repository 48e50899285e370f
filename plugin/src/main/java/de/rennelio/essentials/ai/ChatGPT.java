/*
 * Builds a one-message JSON request with Gson, posts it over HttpURLConnection and pulls the reply
 * text out of the first choice. The call blocks until the response arrives and throws on any
 * status other than 200.
 */
package de.rennelio.essentials.ai;

import de.rennelio.essentials.Core;

import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Sends a prompt to the chat-completions endpoint set in config.yml (ai.endpoint, ai.key) and
 * returns the answer's text.
 */
public class ChatGPT {

	public static String generateText(String prompt) throws Exception {
		JsonObject message = new JsonObject();
		message.addProperty("role", "user");
		message.addProperty("content", prompt);
		JsonArray messages = new JsonArray();
		messages.add(message);
		JsonObject request = new JsonObject();
		request.addProperty("model", "gpt-3.5-turbo");
		request.add("messages", messages);

		// The endpoint and key are read from Core.getConfig() on every call rather than cached.
		HttpURLConnection connection = (HttpURLConnection) new URL(Core.getConfig().getString("ai.endpoint")).openConnection();
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/json");
		connection.setRequestProperty("Authorization", "Bearer " + Core.getConfig().getString("ai.key"));
		// The body must be written and the writer closed before getResponseCode(), because that
		// call sends the request.
		try (Writer writer = new OutputStreamWriter(connection.getOutputStream(), StandardCharsets.UTF_8)) {
			writer.write(request.toString());
		}
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new Exception("Chat request failed. Response code: " + connection.getResponseCode());
		}
		try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
			JsonObject response = new JsonParser().parse(reader).getAsJsonObject();
			// Only the first choice is read, so {"choices":[{"message":{"content":" Hi \n"}}]}
			// yields "Hi". An empty choices array makes get(0) throw.
			return response.getAsJsonArray("choices").get(0).getAsJsonObject()
					.getAsJsonObject("message").get("content").getAsString().trim();
		}
	}

}
