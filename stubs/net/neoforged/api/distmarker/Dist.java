// Stand-in for NeoForge 26.1 (not NeoForge itself): only what DalmeVan and the stand-in runner call.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
