/* Stand-in server (see StandInServer): contract paths. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

/*
 * State (stubs/data/contracts.json): contracts (each of an agent, agentNo; signStatus NOT_START / BEING_CARRIED /
 * COMPLETE / REJECT / OVERDUE, status SENT / EFFECTIVE / TERMINATED). Every contract's file is stubs/data/contract.pdf
 * with its own number.
 * The sign URL leads to the stand-in's sign page; opening it with the URL's token signs the contract.
 */
class ContractRoutes implements StandInServer.Routes {
    static final String[] ITEM = {"contractNo", "contractTitle", "manufactorCode", "productName", "realContractNo",
        "signDeadLine", "signStatus", "status"};

    @Override
    public void register(StandInServer s) {
        s.on("contract/list/{page}/{size}", c -> {
            List<JsonObject> rows = DataRoutes.rows(c.server.state, "contracts").stream().filter(o -> mine(c, o))
                    .filter(o -> DataRoutes.str(o, "contractTitle").contains(c.str("contractTitle")))
                    .filter(o -> DataRoutes.str(o, "productName").contains(c.str("productName")))
                    .filter(o -> DataRoutes.str(o, "realContractNo").contains(c.str("realContractNo")))
                    .filter(o -> c.str("signStatus").isEmpty() || c.str("signStatus").equals(DataRoutes.str(o, "signStatus")))
                    .filter(o -> c.str("status").isEmpty() || c.str("status").equals(DataRoutes.str(o, "status")))
                    .collect(Collectors.toList());
            int page = c.num("page", 1), size = c.num("size", 10);
            JsonArray list = new JsonArray();
            rows.stream().skip((long) (page - 1) * size).limit(size).forEach(o -> {
                JsonObject item = new JsonObject();
                for (String k : ITEM) item.add(k, o.get(k));
                item.addProperty("pageResult", page);
                list.add(item);
            });
            JsonObject d = new JsonObject();
            d.addProperty("count", String.valueOf(rows.size()));
            d.add("data", list);
            return d;
        });
        s.on("contract/detail/{no}", c -> {
            JsonObject d = contract(c).deepCopy();
            d.remove("agentNo");
            d.remove("signToken");
            d.addProperty("fileUrl", c.server.baseUrl() + "contract/file/" + d.get("contractNo").getAsString() + ".pdf");
            return d;
        });
        // A contract's file: stubs/data/contract.pdf with the contract's number in its 14-character title, so that the
        // file's offsets hold; a name that is no contract's file is not found.
        s.on("contract/file/{name}", c -> {
            JsonObject o = c.server.state.find("contracts", "contractNo", c.params.get("name").replaceFirst("\\.pdf$", ""));
            if (o == null || !c.params.get("name").endsWith(".pdf")) throw new StandInServer.HttpError(404, "no such file: " + c.params.get("name"));
            try {
                String pdf = new String(Files.readAllBytes(new File("stubs/data/contract.pdf").toPath()), StandardCharsets.ISO_8859_1);
                pdf = pdf.replace("(Agent contract)", "(" + String.format("%-14.14s", DataRoutes.str(o, "realContractNo")) + ")");
                return new StandInServer.Raw(pdf.getBytes(StandardCharsets.ISO_8859_1), "application/pdf");
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        // Only a contract sent to the agent and not yet signed can be signed (what the screen offers).
        s.on("contract/genSignUrl/{no}", c -> {
            JsonObject o = contract(c);
            if (!"NOT_START".equals(DataRoutes.str(o, "signStatus")) || !"SENT".equals(DataRoutes.str(o, "status")))
                throw new StandInServer.ApiError(500, "合同当前状态不可签署");
            String token = UUID.randomUUID().toString().replace("-", "");
            o.addProperty("signToken", token);
            return c.server.baseUrl() + "contract/signPage/" + o.get("contractNo").getAsString() + "?token=" + token;
        });
        s.on("contract/signPage/{no}", c -> {
            JsonObject o = c.server.state.find("contracts", "contractNo", c.params.get("no"));
            boolean ok = o != null && !c.query.getOrDefault("token", "").isEmpty() && c.query.get("token").equals(DataRoutes.str(o, "signToken"));
            if (ok) {
                o.remove("signToken");
                o.addProperty("signStatus", "COMPLETE");
                o.addProperty("partyBSignStatus", "COMPLETE");
                o.addProperty("status", "EFFECTIVE");
            }
            String html = "<html><head><title>签署合同</title></head><body>" + (ok ? "签署完成" : "签署链接已失效") + "</body></html>";
            return new StandInServer.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
    }

    static boolean mine(Call c, JsonObject o) {
        return DataRoutes.str(c.user(), "agentNo").equals(DataRoutes.str(o, "agentNo"));
    }

    static JsonObject contract(Call c) {
        JsonObject o = c.server.state.find("contracts", "contractNo", c.params.get("no"));
        if (o == null || !mine(c, o)) throw new StandInServer.ApiError(500, "合同不存在");
        return o;
    }
}
