// Stand-in for android-upload-service 3.0 FTP module (net.gotev.uploadservice.ftp): octal UNIX
// permissions (e.g. "644") applied with SITE CHMOD to uploaded files and created folders.
package net.gotev.uploadservice.ftp;

public class UnixPermissions {
    private final String permissions;

    public UnixPermissions(String octalPermissions) {
        if (octalPermissions == null || !octalPermissions.matches("[0-7]{3,4}")) {
            throw new IllegalArgumentException("Invalid UNIX permissions: " + octalPermissions);
        }
        this.permissions = octalPermissions;
    }

    @Override
    public String toString() {
        return permissions;
    }
}
