package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A table of strings read from a resource, one entry a line.
 */
public final class Strings {
	private final byte[][] entries;

	public Strings(String path) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			InputStream in = Strings.class.getResourceAsStream(path);
			for (int b = in.read(); b >= 0; b = in.read()) {
				out.write(b);
			}
			in.close();
		} catch (IOException e) {
			throw new RuntimeException(path + ": " + e);
		}
		byte[] data = out.toByteArray();
		int count = 1;
		for (int i = 0; i < data.length; i++) {
			if (data[i] == '\n') {
				count++;
			}
		}
		// cut the data at each line break
		entries = new byte[count][];
		int line = 0, start = 0;
		for (int i = 0; i <= data.length; i++) {
			if (i == data.length || data[i] == '\n') {
				entries[line] = new byte[i - start];
				System.arraycopy(data, start, entries[line++], 0, i - start);
				start = i + 1;
			}
		}
	}

	public String get(int id) {
		return new String(entries[id]);
	}

	// the entries of the ids, in their order
	public byte[][] build(int... ids) {
		byte[][] list = new byte[ids.length][];
		for (int i = 0; i < ids.length; i++) {
			list[i] = entries[ids[i]];
		}
		return list;
	}
}
