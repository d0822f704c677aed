/* Stand-in server (see StandInServer): common/* paths shared by several jobs (image code, SMS code, area tree, dictionaries, upload). */
package standin;

import com.google.gson.JsonObject;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import javax.imageio.ImageIO;

class CommonRoutes implements StandInServer.Routes {
    @Override
    public void register(StandInServer s) {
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
