/*
 * Builds the app's server addresses: a pool of websocket servers used in turn, plus page links
 * assembled by string concatenation. The pool is built once when the class loads, with each entry
 * passed through host, so the xbkz.server property must be set before first use to take effect.
 * The page-link builders do not go through host, so that property does not change them.
 */
package app.common;

public abstract class ServerUrls {

    public static String intentTitleExtra = "INTENT_EXTRA_TITLEX";

    /**
     * Random start from 0 to 99, so separate processes begin their rotation at different pool
     * entries.
     */
    public static int serverIndex = (int) (Math.random() * 100);
    public static final String[] wsServers = {
            host("wss://ws1.campus.example:4443"),
            host("wss://ws2.campus.example:4443"),
            host("wss://ws3.campus.example:4443"),
    };
    //轮询获取服务器地址

    /**
     * The one place that reads the server setting. With the system property xbkz.server set (e.g.
     * http://127.0.0.1:8080), https://gateway.campus.example/x/y becomes
     * http://127.0.0.1:8080/gateway.campus.example/x/y (ws:// for a websocket address), so the
     * stand-in server knows which server was meant; unset, the address is returned as it is.
     */
    public static String host(String url) {
        String server = System.getProperty("xbkz.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        // The url must contain "://"; without it indexOf gives -1 and substring throws.
        int schemeEnd = url.indexOf("://");
        String scheme = url.substring(0, schemeEnd);
        String rest = url.substring(schemeEnd + 3);
        // The host part ends at the first '/', '?' or '#', or at the end of the string if none of
        // them occurs.
        int pathStart = rest.length();
        for (char c : new char[]{'/', '?', '#'}) {
            int index = rest.indexOf(c);
            if (index >= 0 && index < pathStart) {
                pathStart = index;
            }
        }
        String host = rest.substring(0, pathStart);
        if (host.contains(":")) {
            host = host.substring(0, host.indexOf(':'));
        }
        String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        // Any ws or wss address takes the ws scheme with the server's authority, even when the
        // server setting is https.
        if (scheme.startsWith("ws")) {
            base = "ws" + base.substring(base.indexOf("://"));
        }
        return base + "/" + host + rest.substring(pathStart);
    }

    /**
     * Round robin: with serverIndex at 41, the call makes it 42, and 42 % 3 = 0 picks the first
     * entry.
     */
    public static String nextServerUrl() {
        serverIndex++;
        int index = serverIndex % wsServers.length;
        return wsServers[index];
    }


    public static String getApproveUrl(String reportNumber) {
        return "http://approve.campus.example/#/webIndex?is_status=true&isClose=false" + "&id=" + reportNumber + "&approveTypeCode=2";
    }

    public static String getAnnounceUrl() {
        return "https://xc.campus.example" + "/#/announce/index";
    }

    public static String getChatUrl(String stuId, String stuName, String group_id, String group_name) {
        return "https://saoma.campus.example/" + "#/chat?stuId=" + stuId + "&name=" + stuName + "&groupId=" + group_id + "&type=" + group_name;
    }

    public static String getExperienceUrl(String token, String userId, String schoolId, String circlesId) {
        return "https://h5.campus.example/#" + "/content/experience?token=" + token + "&" + "userId=" + userId + "&schoolId=" + schoolId + "&circlesId=" + circlesId;
    }

    public static String getRegisterUrl(String regKey) {
        return "https://h5.campus.example/register/" + "register.html?platform=xbkz&regKey=" + regKey;
    }

    public static String getGcjlTypeUrl(String stuId, String stuName) {
        return "https://h5.campus.example/#" + "/gcjlType?" + "stuId=" + stuId + "&stuName=" + stuName;
    }

    public static String getGcjlViewUrl(String id, String token) {
        return "https://yyt.campus.example/#" + "/gcjlView?" + "id=" + id + "&token=" + token;
    }
}
