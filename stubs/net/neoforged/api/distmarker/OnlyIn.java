// Stand-in for NeoForge 26.1 (not NeoForge itself): only what DalmeVan and the stand-in runner call.
package net.neoforged.api.distmarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface OnlyIn {
    Dist value();
}
