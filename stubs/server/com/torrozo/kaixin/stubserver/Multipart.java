// Stand-in for the app's back end (its server can't be had): reads the multipart/form-data bodies
// posted to FileUpload.
package com.torrozo.kaixin.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class Multipart {

    static final class Part {
        String name, filename, contentType;
        byte[] data;
    }

    /** The parts of a body whose Content-Type carries the boundary. */
    static List<Part> parse(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        String boundary = param(contentType == null ? "" : contentType, "boundary");
        if (boundary == null) return parts;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing delimiter
            // RFC 2046 lets whitespace (transport padding) stand between a boundary and its CRLF,
            // but this step skips exactly two bytes, so any padding would be read as the first
            // header line.
            start += 2;                                                                          // CRLF after it
            int next = indexOf(body, delim, start);
            int headerEnd = indexOf(body, blank, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            Part part = new Part();
            for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    part.name = param(line, "name");
                    part.filename = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring("content-type:".length()).trim();
                }
            }
            part.data = Arrays.copyOfRange(body, headerEnd + blank.length, Math.max(headerEnd + blank.length, next - 2));
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    /** The value of name=value or name="value" among a header's ';'-separated pieces. */
    static String param(String header, String name) {
        // The header is split at every ';', even inside quotes, so a quoted filename containing
        // ';' comes back cut short; standard quoted-string parsing would keep it whole.
        for (String piece : header.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase(Locale.ROOT).startsWith(name + "=")) {
                String v = piece.substring(name.length() + 1).trim();
                // Only the outer quotes are dropped: backslash escapes inside a quoted-string (\"
                // or \\) stay in the value, where the quoted-string grammar would undo them.
                return v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
