/* Stand-in server (see StandInServer): common/* paths shared by several jobs (image code, SMS code, area tree, dictionaries, upload). */
package standin;

import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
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
        s.on("dict/getAllDict", c -> c.server.state.obj("dict"));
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
    }

    /** Whether code is the SMS code last sent for the scene to the phone; a matching code is used up. */
    static boolean smsMatches(State st, String scene, String phone, String code) {
        JsonObject codes = st.obj("smsCodes");
        String key = phone + "|" + scene;
        if (!codes.has(key) || !codes.get(key).getAsString().equals(code)) return false;
        codes.remove(key);
        return true;
    }
}
