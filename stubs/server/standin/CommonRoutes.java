/* Stand-in server (see StandInServer): common/* paths shared by several jobs (image code, SMS code, area tree, dictionaries, upload). */
package standin;

import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import javax.imageio.ImageIO;

class CommonRoutes implements StandInServer.Routes {
    private static final Random RANDOM = new Random();

    @Override
    public void register(StandInServer s) {
        // The picture shows the code kept for the uuid; the next SMS request with that uuid must carry it.
        s.on("common/getImageCode/{uuid}", c -> {
            String code = String.valueOf(1000 + RANDOM.nextInt(9000));
            c.server.state.obj("imageCodes").addProperty(c.params.get("uuid"), code);
            BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 100, 40);
            g.setColor(Color.BLUE);
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
            g.drawString(code, 18, 28);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new RuntimeException(e); }
            return new StandInServer.Raw(out.toByteArray(), "image/png");
        });
        // Without a phone the screens only ask whether an image code is needed (state smsNeedsImageCode) and
        // learn the logged-in user's phone. With one, the image code of the uuid is checked and an SMS code is
        // kept under smsCodes "<phone>|<scene>" (what the SMS would carry) for the call that checks it.
        s.on("common/sendSms", c -> {
            State st = c.server.state;
            boolean needsImage = st.root.has("smsNeedsImageCode") && st.root.get("smsNeedsImageCode").getAsBoolean();
            JsonObject d = new JsonObject();
            d.addProperty("imgShowStatus", needsImage ? "1" : "0");
            JsonObject user = st.userOfToken(c.token);
            d.addProperty("agentMobilephone", user == null || !user.has("mobilephone") ? "" : user.get("mobilephone").getAsString());
            String phone = c.str("mobilePhone");
            if (phone.isEmpty()) return d;
            if (!phone.matches("1\\d{10}")) throw new StandInServer.ApiError(500, "手机号格式有误", d);
            if (needsImage) {
                JsonObject codes = st.obj("imageCodes");
                String uuid = c.str("uuid");
                boolean ok = codes.has(uuid) && codes.get(uuid).getAsString().equalsIgnoreCase(c.str("imgCode"));
                codes.remove(uuid);
                if (!ok) throw new StandInServer.ApiError(500, "图形验证码有误", d);
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.obj("smsCodes").addProperty(phone + "|" + c.str("smsTypeEnum"), code);
            return new StandInServer.Envelope(200, "验证码已发送", d);
        });
        s.on("common/getAreaTree", c -> c.server.state.list("areaTree"));
        // Areas add the entries their screens read under state keys "dict.<area>".
        s.on("dict/getAllDict", c -> {
            JsonObject dict = c.server.state.obj("dict").deepCopy();
            c.server.state.root.entrySet().stream().filter(e -> e.getKey().startsWith("dict."))
                    .forEach(e -> e.getValue().getAsJsonObject().entrySet().forEach(d -> dict.add(d.getKey(), d.getValue())));
            return dict;
        });
        // Cached lists the app keeps by code (area_info is the area tree).
        s.on("pubCacheData/getPubCacheDataByCode", c -> {
            String code = c.str("dataCode");
            if ("area_info".equals(code)) return c.server.state.list("areaTree");
            JsonObject all = c.server.state.obj("pubCacheData");
            if (!all.has(code)) throw new StandInServer.ApiError(500, "缓存编码不存在");
            return all.getAsJsonObject(code).get("data");
        });
        s.on("common/selectPayTypeList", c -> c.server.state.list("payTypes"));
        s.on("common/selectPayMethodList", c -> c.server.state.list("payMethods"));
        // An upload keeps the file; ID_CARD_BACK (portrait side), ID_CARD_FRONT (emblem side) and BANK_CARD are
        // also read: the card read is the one of the uploading agent (stubs/data/shared.json "cards").
        s.on("common/upload/{fileType}", c -> {
            JsonObject user = c.user();
            List<byte[]> files = fileParts(c);
            if (files.isEmpty()) throw new StandInServer.ApiError(500, "请选择上传的文件");
            byte[] image = files.get(0);
            try {
                if (ImageIO.read(new ByteArrayInputStream(image)) == null) throw new IOException();
            } catch (IOException e) {
                throw new StandInServer.ApiError(500, "图片识别失败，请重新拍摄");
            }
            JsonObject stored = new JsonObject();
            String name = "F" + (c.server.state.list("uploads").size() + 1) + ".jpg";
            stored.addProperty("name", name);
            stored.addProperty("data", Base64.getEncoder().encodeToString(image));
            c.server.state.list("uploads").add(stored);
            JsonObject data = new JsonObject();
            data.addProperty("name", name);
            data.addProperty("url", c.server.baseUrl() + "common/file/" + name);
            String type = c.params.get("fileType");
            if (type.equals("DEFAULT")) return data;
            JsonObject card = c.server.state.obj("cards").getAsJsonObject(user.get("agentNo").getAsString());
            if (card == null) throw new StandInServer.ApiError(500, "未识别到证件信息");
            JsonObject ocrAuth = new JsonObject(), bankCard = new JsonObject();
            JsonObject id = card.getAsJsonObject("idCard"), bank = card.getAsJsonObject("bankCard");
            if (type.equals("ID_CARD_BACK")) {
                for (String k : new String[] {"userName", "idCardNo", "sex", "birthday", "address"}) ocrAuth.add(k, id.get(k));
                ocrAuth.addProperty("type", "back");
            } else if (type.equals("ID_CARD_FRONT")) {
                ocrAuth.add("issueAuthority", id.get("issueAuthority"));
                // "0": the card has expired.
                String[] period = id.get("validPeriod").getAsString().split("-");
                boolean expired = LocalDate.parse(period[1].replace('.', '-')).isBefore(LocalDate.now());
                ocrAuth.addProperty("validPeriod", expired ? "0" : id.get("validPeriod").getAsString());
                ocrAuth.addProperty("type", "front");
            } else if (type.equals("BANK_CARD")) {
                for (String k : new String[] {"accountNo", "accountType", "bankCardName", "effectiveDate"}) bankCard.add(k, bank.get(k));
            } else {
                throw new StandInServer.ApiError(500, "不支持的文件类型");
            }
            data.addProperty("code", "200");
            data.addProperty("message", "识别成功");
            data.add("ocrAuth", ocrAuth);
            data.add("ocrBankCardFileVo", bankCard);
            return data;
        });
        s.on("common/file/{name}", c -> {
            JsonObject f = c.server.state.find("uploads", "name", c.params.get("name"));
            if (f == null) throw new StandInServer.HttpError(404, "no such file");
            return new StandInServer.Raw(Base64.getDecoder().decode(f.get("data").getAsString()), "image/jpeg");
        });
    }

    /** Whether code is the SMS code last sent for the scene to the phone; a matching code is used up. */
    static boolean smsMatches(State st, String scene, String phone, String code) {
        JsonObject codes = st.obj("smsCodes");
        String key = phone + "|" + scene;
        if (!codes.has(key) || !codes.get(key).getAsString().equals(code)) return false;
        codes.remove(key);
        return true;
    }

    /** The file parts of a multipart/form-data body. */
    static List<byte[]> fileParts(Call c) {
        List<byte[]> out = new ArrayList<>();
        int b = c.contentType.indexOf("boundary=");
        if (b < 0) return out;
        String boundary = "--" + c.contentType.substring(b + 9).replace("\"", "");
        String body = new String(c.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("filename=")) continue;
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            out.add(content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return out;
    }
}
