// Branch-service stand-in (a replacement for Branch's link service, which can't be reached here), for tests and the start command.
package storebackend;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import io.branch.referral.network.BranchRemoteInterface;

/**
 * Handed to Branch through Branch.getInstance().setBranchRemoteInterface. Answers the calls that
 * the app's use of Branch makes: the session open (v1/install, v1/open), link creation (v1/url),
 * whose link is made from the posted link data on this machine's host, as
 * {@code <host>promo/<refer code>?PromoCode=<refer code>}, and the share event and session close,
 * which it only acknowledges. Anything else is answered 404.
 */
public class BranchLinkService extends BranchRemoteInterface {
    private final String host;
    private final String identityId = UUID.randomUUID().toString();

    /** host: the base URL the links go on, ending in '/' (the backend stand-in's). */
    public BranchLinkService(String host) {
        this.host = host;
    }

    @Override
    public BranchResponse doRestfulGet(String url) {
        return new BranchResponse("{\"error\":{\"message\":\"Not served by this stand-in\"}}", 404);
    }

    @Override
    public BranchResponse doRestfulPost(String url, JSONObject payload) {
        try {
            if (url.endsWith("v1/install") || url.endsWith("v1/open")) {
                JSONObject session = new JSONObject().put("session_id", UUID.randomUUID().toString())
                        .put("identity_id", identityId).put("device_fingerprint_id", identityId)
                        .put("link", host)
                        .put("data", new JSONObject().put("+clicked_branch_link", false).toString());
                return new BranchResponse(session.toString(), 200);
            }
            if (url.endsWith("v1/url")) {
                JSONObject data = new JSONObject(payload.get("data").toString());
                String link = host + data.getString("$canonical_identifier") + "?PromoCode="
                        + URLEncoder.encode(data.getString("PromoCode"), StandardCharsets.UTF_8);
                return new BranchResponse(new JSONObject().put("url", link).toString(), 200);
            }
            // The share event the share sheet logs, and the session close: taken, nothing kept.
            if (url.endsWith("v1/event") || url.endsWith("v1/close")) return new BranchResponse("{}", 200);
        } catch (JSONException e) {
            return new BranchResponse("{\"error\":{\"message\":" + JSONObject.quote(e.getMessage()) + "}}", 400);
        }
        return doRestfulGet(url);
    }
}
