// Stand-in for the LayaAir engine's config reader: key=value lines of config.ini.
package layaair.game.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class config {
    private static final config instance = new config();
    private final Properties properties = new Properties();
    /** From the CheckNetwork key: whether the app needs a network to start. */
    public boolean m_bCheckNetwork = true;

    public static config GetInstance() {
        return instance;
    }

    public void init(InputStream input) {
        properties.clear();
        try {
            properties.load(input);
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        m_bCheckNetwork = !"0".equals(properties.getProperty("CheckNetwork", "1"));
    }

    public String getProperty(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }
}
