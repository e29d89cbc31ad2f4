/*
 * Mutable holder for an endpoint's host, port, path, secure flag and integer status, set and read
 * through plain accessors with no validation; fields left unset stay null, 0 or false.
 */
package app.settings;

public class EndpointInfo {
    private String host = null;
    private int port = 0;
    private String path = null;
    private boolean secure = false;
    private int status = 0;

    public int getStatus() {
        return status;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getPath() {
        return path;
    }

    public boolean isSecure() {
        return secure;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
