/*
 * Does nothing when ftp_port is blank. Otherwise it binds one listener, and its passive data
 * connections, to loopback, and saves one writable user with no login or transfer-rate limits
 * through a clear-text properties user manager. It then starts the server and keeps it in the
 * shared state map under "ftp".
 */
package stub.server;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.ConcurrentLoginPermission;
import org.apache.ftpserver.usermanager.impl.TransferRatePermission;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in backend: the FTP store (Apache FtpServer) on 127.0.0.1:ftp_port for the user
 * ftp_user_name/ftp_user_pwd of iexe.properties, home target/stub-files (served back under /files/).
 */
final class Ftp {
    private Ftp() {
    }

    static void start() throws Exception {
        Properties c = StubServer.config();
        String port = c.getProperty("ftp_port", "").trim();
        if (port.isEmpty()) {
            return;
        }
        FtpServerFactory sf = new FtpServerFactory();
        ListenerFactory lf = new ListenerFactory();
        lf.setServerAddress("127.0.0.1");
        lf.setPort(Integer.parseInt(port));
        DataConnectionConfigurationFactory dc = new DataConnectionConfigurationFactory();
        dc.setPassiveAddress("127.0.0.1");
        lf.setDataConnectionConfiguration(dc.createDataConnectionConfiguration());
        sf.addListener("default", lf.createListener());
        PropertiesUserManagerFactory uf = new PropertiesUserManagerFactory();
        File users = new File(StubServer.filesDir().getParentFile(), "stub-ftp-users.properties");
        users.createNewFile();
        uf.setFile(users);
        uf.setPasswordEncryptor(new ClearTextPasswordEncryptor());
        UserManager um = uf.createUserManager();
        BaseUser u = new BaseUser();
        u.setName(c.getProperty("ftp_user_name", "lawinforce").trim());
        u.setPassword(c.getProperty("ftp_user_pwd", "lawinforce").trim());
        u.setHomeDirectory(StubServer.filesDir().getAbsolutePath());
        List<Authority> auth = new ArrayList<>();
        auth.add(new WritePermission());
        auth.add(new ConcurrentLoginPermission(0, 0));
        auth.add(new TransferRatePermission(0, 0));
        u.setAuthorities(auth);
        um.save(u);
        sf.setUserManager(um);
        FtpServer server = sf.createServer();
        server.start();
        StubServer.state().put("ftp", server);
    }
}
