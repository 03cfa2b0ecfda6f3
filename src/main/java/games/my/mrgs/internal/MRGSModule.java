/*
 * Contract for module classes: init decides whether the module is kept, and the other methods
 * describe it.
 */
package games.my.mrgs.internal;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSModuleParams;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;

import java.util.Map;

import org.json.JSONObject;

public interface MRGSModule {

    /**
     * Returning false drops the module. MRGServiceImpl.start passes empty maps for paramsList and
     * sdkConfigs.
     */
    boolean init(@NonNull MRGService service, @NonNull MRGServiceParams serviceParams,
                 @NonNull Map<Class<? extends MRGSModuleParams>, MRGSModuleParams> paramsList,
                 @NonNull Map<String, JSONObject> sdkConfigs);

    @NonNull
    String getName();

    @NonNull
    String getVersion();

    @NonNull
    String getBuild();

    @NonNull
    String getVersionString();
}
