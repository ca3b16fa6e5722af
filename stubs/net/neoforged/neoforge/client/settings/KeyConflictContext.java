// Stand-in for NeoForge 26.1 (not NeoForge itself): only what DalmeVan and the stand-in runner call.
package net.neoforged.neoforge.client.settings;

public enum KeyConflictContext { IN_GAME }
