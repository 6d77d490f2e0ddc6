package app.util.list;

import java.util.List;

/** Stand-in for the UI runtime's list helpers. */
public final class ListUtils {
	private ListUtils() {
	}

	public static <T> void add(List<T> list, T value) {
		list.add(value);
	}

	public static int size(List<?> list) {
		return list.size();
	}

	public static <T> T get(List<T> list, int index) {
		return list.get(index);
	}

	public static <T> void set(List<T> list, int index, T value) {
		list.set(index, value);
	}

	public static boolean contains(List<?> list, Object value) {
		return list.contains(value);
	}
}
