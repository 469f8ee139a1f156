/*
 * Stand-in for the metro app's server: its data files (data/) and what is worked out from them.
 */
package metroserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Part of the metro server stand-in: its data files (data/: station.json, farelist.json,
 * config.json, route.json, passes.json for the app's downloads, timetable.json for the SOAP
 * timetable) and what is worked out from them: fares, config values, pass products, train times
 * and the network map image.
 */
final class MetroData {

    /** A station of station.json. */
    static final class Station {
        String code, english, kannada;
        int route, order, group;
    }

    /** A line of route.json with its timetable.json entry. */
    static final class Line {
        int id, runMinutes;
        String name, color, platformUp, platformDown, firstTrain, firstTrainSunday, lastTrain;
        List<String> stops = new ArrayList<>();
        List<int[]> headways = new ArrayList<>(); // {from minute of day, minutes between trains}
    }

    final File dir;
    final Map<String, Station> stations = new LinkedHashMap<>();
    final List<Line> lines = new ArrayList<>();
    final Map<String, Object> fares;
    final Map<String, Object> config;
    final Map<String, Map<String, Object>> passes = new LinkedHashMap<>();

    MetroData(File dir) throws IOException {
        this.dir = dir;
        for (Object item : list(read("station.json").get("stations"))) {
            Map<String, Object> json = map(item);
            Station station = new Station();
            station.code = str(json.get("stationCode"));
            station.english = str(json.get("englishName"));
            station.kannada = str(json.get("kannadaName"));
            station.route = num(json.get("stationID"));
            station.order = num(json.get("stationOrderNo"));
            station.group = num(json.get("groupID"));
            stations.put(station.code, station);
        }
        Map<Integer, Map<String, Object>> times = new LinkedHashMap<>();
        for (Object item : list(read("timetable.json").get("lines"))) {
            times.put(num(map(item).get("route_id")), map(item));
        }
        for (Object item : list(read("route.json").get("route_info"))) {
            Map<String, Object> json = map(item);
            Line line = new Line();
            line.id = num(json.get("route_id"));
            line.name = str(json.get("route_name"));
            line.color = str(json.get("route_color"));
            for (Object stop : list(json.get("stop_list"))) {
                line.stops.add(str(stop));
            }
            Map<String, Object> time = times.get(line.id);
            if (time != null) {
                line.runMinutes = num(time.get("run_minutes"));
                line.platformUp = str(time.get("platform_up"));
                line.platformDown = str(time.get("platform_down"));
                line.firstTrain = str(time.get("first_train"));
                line.firstTrainSunday = str(time.get("first_train_sunday"));
                line.lastTrain = str(time.get("last_train"));
                for (Object band : list(time.get("headways"))) {
                    line.headways.add(new int[]{minutes(str(map(band).get("from"))), num(map(band).get("minutes"))});
                }
            }
            lines.add(line);
        }
        fares = read("farelist.json");
        config = map(read("config.json").get("config"));
        for (Object item : list(read("passes.json").get("passes"))) {
            passes.put(str(map(item).get("productID")), map(item));
        }
    }

    /** The file name of a download type (request 113/114 type_id); null for an unknown type. */
    static String fileName(String typeId) {
        switch (typeId == null ? "" : typeId) {
            case "1": return "station.json";
            case "2": return "farelist.json";
            case "3": return "config.json";
            case "4": return "route.json";
            case "7": return "passes.json";
            default: return null;
        }
    }

    /** The file's bytes as served: ${server} becomes this server's address. Null when unknown. */
    byte[] download(String typeId, String serverUrl) throws IOException {
        String name = fileName(typeId);
        if (name == null) {
            return null;
        }
        String text = new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        return text.replace("${server}", serverUrl).getBytes(StandardCharsets.UTF_8);
    }

    /** When the file last changed, as ddMMyyyyHHmmss; null for an unknown type. */
    String modifiedOn(String typeId) {
        String name = fileName(typeId);
        return name == null ? null : new SimpleDateFormat("ddMMyyyyHHmmss", Locale.ENGLISH).format(new Date(new File(dir, name).lastModified()));
    }

    int configInt(String key, int fallback) {
        Object value = config.get(key);
        try {
            return value == null ? fallback : (int) Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The fare entry (cscFare, tokenFare) between two stations; null when there is none. */
    @SuppressWarnings("unchecked")
    Map<String, Object> fare(String from, String to) {
        Object row = fares.get(from);
        return row instanceof Map ? (Map<String, Object>) ((Map<String, Object>) row).get(to) : null;
    }

    /**
     * The timetable answer for a journey: Status "01" with FirstTrain, LastTrain, PlatformNo and
     * NextTrains (the next departures from the first station at or after the time, comma-separated)
     * when both stations are on one line; Status "00" otherwise.
     */
    Map<String, Object> trainTimes(String from, String to, String travelDate, String travelTime) {
        for (Line line : lines) {
            int i = line.stops.indexOf(from), j = line.stops.indexOf(to);
            if (i < 0 || j < 0 || i == j || line.firstTrain == null) {
                continue;
            }
            boolean up = j > i;
            int offset = (up ? i : line.stops.size() - 1 - i) * line.runMinutes;
            String first = line.firstTrain;
            try {
                Calendar day = Calendar.getInstance();
                day.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(travelDate));
                if (day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && line.firstTrainSunday != null) {
                    first = line.firstTrainSunday;
                }
            } catch (Exception e) {
                // no date: the weekday timetable
            }
            List<Integer> departures = new ArrayList<>();
            for (int t = minutes(first); t <= minutes(line.lastTrain); t += headway(line, t)) {
                departures.add(t + offset);
            }
            int asked = travelTime == null || travelTime.trim().isEmpty() ? 0 : minutes(travelTime);
            StringBuilder next = new StringBuilder();
            int count = 0;
            for (int t : departures) {
                if (t >= asked && count < 4) {
                    next.append(count++ == 0 ? "" : ",").append(clock(t));
                }
            }
            return Json.obj("Status", "01", "FirstTrain", clock(departures.get(0)),
                    "LastTrain", clock(departures.get(departures.size() - 1)),
                    "PlatformNo", up ? line.platformUp : line.platformDown, "NextTrains", next.toString());
        }
        return Json.obj("Status", "00");
    }

    private static int headway(Line line, int minute) {
        int every = 10;
        for (int[] band : line.headways) {
            if (band[0] <= minute) {
                every = band[1];
            }
        }
        return Math.max(1, every);
    }

    /** "H:mm" as minutes of the day. */
    static int minutes(String time) {
        String[] parts = time.trim().split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + (parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0);
    }

    static String clock(int minutes) {
        return String.format(Locale.ENGLISH, "%02d:%02d", (minutes / 60) % 24, minutes % 60);
    }

    /** The network map as a JPEG: each line with its stations, named in English or Kannada. */
    byte[] mapJpeg(boolean kannada) throws IOException {
        int width = 1000, height = 220 + 200 * lines.size();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 14);
        g.setFont(font.deriveFont(Font.BOLD, 24f));
        g.setColor(Color.DARK_GRAY);
        g.drawString("Metro network", 40, 60);
        for (int l = 0; l < lines.size(); l++) {
            Line line = lines.get(l);
            int y = 170 + 200 * l;
            Color color = Color.decode(line.color);
            g.setFont(font.deriveFont(Font.BOLD, 18f));
            g.setColor(color);
            g.drawString(line.name, 40, y - 60);
            int step = (width - 120) / Math.max(1, line.stops.size() - 1);
            g.setStroke(new BasicStroke(10f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
            g.drawLine(60, y, 60 + step * (line.stops.size() - 1), y);
            g.setFont(font);
            for (int s = 0; s < line.stops.size(); s++) {
                Station station = stations.get(line.stops.get(s));
                int x = 60 + step * s;
                g.setColor(Color.WHITE);
                g.fillOval(x - 9, y - 9, 18, 18);
                g.setColor(color);
                g.setStroke(new BasicStroke(4f));
                g.drawOval(x - 9, y - 9, 18, 18);
                String label = station == null ? line.stops.get(s) : station.english;
                if (kannada && station != null && font.canDisplayUpTo(station.kannada) < 0) {
                    label = station.kannada;
                }
                g.setColor(Color.BLACK);
                g.drawString(label, x - g.getFontMetrics().stringWidth(label) / 2, y + (s % 2 == 0 ? 34 : -22));
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private Map<String, Object> read(String name) throws IOException {
        return Json.parseObject(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object value) {
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object value) {
        return value == null ? new ArrayList<>() : (List<Object>) value;
    }

    static String str(Object value) {
        return value == null ? null : value.toString();
    }

    static int num(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value).trim());
    }
}
