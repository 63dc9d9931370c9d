// Stand-in for android-upload-service 3.0 (net.gotev.uploadservice): the server's answer to a finished
// upload (for FTP: code 200 and an empty body).
package net.gotev.uploadservice;

public class ServerResponse {
    public ServerResponse(int httpCode, byte[] body) { }
}
