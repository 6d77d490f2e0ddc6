package runtime.android.core;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the UI runtime's HTTP client: a GET on a background thread whose answer, or
 * failure, is handed on on the main thread. When the system property apiclient.host is set
 * (such as http://127.0.0.1:8080), every request goes to that host with the whole address
 * percent-encoded as the path.
 */
public class ApiClient {
	public interface SuccessEvent {
		void dispatch(String body, byte[] bytes, String contentType);
	}

	public interface Result extends SuccessEvent {
	}

	public interface OnSuccessListener extends SuccessEvent {
	}

	public interface FailureEvent {
		void dispatch();
	}

	public interface Done extends FailureEvent {
	}

	public interface OnErrorListener extends FailureEvent {
	}

	private final Handler main = new Handler(Looper.getMainLooper());
	private SuccessEvent onSuccess;
	private FailureEvent onFailure;

	public void setOnSuccess(SuccessEvent event) {
		onSuccess = event;
	}

	public void setOnResult(Result result) {
		setOnSuccess(result);
	}

	public void setOnSuccessListener(OnSuccessListener listener) {
		setOnSuccess(listener);
	}

	public void setOnFailure(FailureEvent event) {
		onFailure = event;
	}

	public void setOnDone(Done done) {
		setOnFailure(done);
	}

	public void setOnErrorListener(OnErrorListener listener) {
		setOnFailure(listener);
	}

	/**
	 * A connection error, a timeout or an HTTP error status ends in the failure callback.
	 * params is not sent.
	 */
	public void getAsync(String url, String params, int timeoutMs, String charset) {
		new Thread(() -> {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(address(url)).openConnection();
				connection.setConnectTimeout(timeoutMs);
				connection.setReadTimeout(timeoutMs);
				if (connection.getResponseCode() >= 400) {
					throw new IOException("HTTP " + connection.getResponseCode());
				}
				byte[] bytes;
				try (InputStream in = connection.getInputStream()) {
					bytes = in.readAllBytes();
				}
				String body = new String(bytes, charset);
				String type = connection.getContentType();
				main.post(() -> {
					if (onSuccess != null) {
						onSuccess.dispatch(body, bytes, type);
					}
				});
			} catch (IOException e) {
				main.post(() -> {
					if (onFailure != null) {
						onFailure.dispatch();
					}
				});
			}
		}).start();
	}

	public void requestAsync(String url, String params, int timeoutMs, String charset) {
		getAsync(url, params, timeoutMs, charset);
	}

	public void sendAsync(String url, String params, int timeoutMs, String charset) {
		getAsync(url, params, timeoutMs, charset);
	}

	/** Percent-encodes (UTF-8) what a URL can't carry, such as spaces and Chinese text. */
	static String address(String url) {
		String host = System.getProperty("apiclient.host");
		if (host != null) {
			return host + "/" + URLEncoder.encode(url, StandardCharsets.UTF_8).replace("+", "%20");
		}
		StringBuilder out = new StringBuilder();
		for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
			if (b > 32 && b < 127 && "\"<>\\^`{|}".indexOf(b) < 0) {
				out.append((char) b);
			} else {
				out.append(String.format("%%%02X", b & 0xFF));
			}
		}
		return out.toString();
	}
}
