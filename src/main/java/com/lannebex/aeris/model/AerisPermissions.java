/*
 * Holds what a client may request: one Permission per API endpoint, map limits in a
 * MapsPermission, and layer flags in an InteractivePermission. Field names match the JSON keys,
 * underscores included, so Gson fills them directly from the permissions payload that
 * AerisPermissionsResponse parses. A key absent from the payload leaves its field null.
 * getDefaults returns a fully populated instance, and AerisPermissionsBuilder yields one where
 * every endpoint is off unless enabled.
 */
package com.lannebex.aeris.model;

@SuppressWarnings("unused")
public class AerisPermissions {

    /**
     * The only field of type MapsPermission; getDefaults sets its size, layer and composite
     * limits.
     */
    public MapsPermission maps;

    public Permission airquality;

    public Permission airquality_forecasts;

    public Permission advisories;

    public Permission alerts;

    public Permission alerts_summary;

    public Permission conditions;

    public Permission conditions_summary;

    public Permission convective_outlook;

    public Permission countries;

    public Permission droughts_monitor;

    public Permission earthquakes;

    public Permission fires;

    public Permission fires_outlook;

    public Permission forecasts;

    public Permission graphics;

    public Permission indices;

    public Permission version;

    public Permission lightning;

    public Permission lightning_summary;

    public Permission normals;

    public Permission normals_stations;

    public Permission observations;

    public Permission observations_archive;

    /**
     * Though deprecated, this is still enabled by getDefaults and can be set by the builder.
     */
    @Deprecated
    public Permission observations_recent;

    public Permission observations_summary;

    public Permission phrases_summary;

    public Permission places;

    public Permission places_airports;

    public Permission places_postalcodes;

    /**
     * getDefaults never assigns this field, so it stays null in the default instance.
     */
    @Deprecated
    public Permission records;

    public Permission rivers;

    public Permission rivers_gauges;

    public Permission stats;

    public Permission stats_hourly;

    public Permission stormcells;

    public Permission stormcells_summary;

    public Permission stormreports;

    public Permission stormreports_summary;

    public Permission sunmoon;

    public Permission sunmoon_moonphases;

    public Permission threats;

    public Permission tides;

    public Permission tides_stations;

    public Permission tropicalcyclones;

    public Permission tropicalcyclones_archive;

    public Permission winter_snowdepth;

    public Permission oauth2;

    public Permission oauth2_permissions;

    /**
     * Per-layer flags, held apart from the endpoint permissions.
     */
    public InteractivePermission interactive;

    /**
     * Builds the default permissions: maps up to 5000x5000 with 15 layers and all composite
     * options, full interactive access, and every endpoint allowed except stats and stats_hourly.
     *
     * @return the default permissions
     */
    public static AerisPermissions getDefaults() {

        // A new object graph is built on every call, so changing the returned instance does not
        // affect later calls.
        AerisPermissions defaults = new AerisPermissions();

        // These writes rely on the constructor having created maxSize; with a null maxSize they
        // would throw NullPointerException.
        MapsPermission permission = new MapsPermission(true);
        permission.maxSize.height = 5000;
        permission.maxSize.width = 5000;
        permission.maxLayers = 15;

        // Each of the four composite option groups gets its own object with allow set to true, and
        // all four are then attached to the maps permission.
        MapsPermission.CompositeOptions options = new MapsPermission.CompositeOptions();
        MapsPermission.CompositeOptions.Opacity opacity = new MapsPermission.CompositeOptions.Opacity();
        opacity.allow = true;
        options.opacity = opacity;

        MapsPermission.CompositeOptions.ImageFilters filters = new MapsPermission.CompositeOptions.ImageFilters();
        filters.allow = true;
        options.imageFilters = filters;

        MapsPermission.CompositeOptions.Modifiers modifiers = new MapsPermission.CompositeOptions.Modifiers();
        modifiers.allow = true;
        options.modifiers = modifiers;

        MapsPermission.CompositeOptions.BlendModes blendModes = new MapsPermission.CompositeOptions.BlendModes();
        blendModes.allow = true;
        options.blendModes = blendModes;

        permission.compositeOptions = options;
        defaults.maps = permission;

        // All six interactive flags are on; the builder's fallback sets all six off.
        InteractivePermission interactivePermission = new InteractivePermission();
        interactivePermission.allow = true;
        interactivePermission.advisories = true;
        interactivePermission.currents = true;
        interactivePermission.nexrad = true;
        interactivePermission.radar = true;
        interactivePermission.satellite = true;
        defaults.interactive = interactivePermission;

        // graphics is set only here; the builder has no method for it.
        defaults.graphics = new Permission(true);

        defaults.airquality = new Permission(true);
        defaults.airquality_forecasts = new Permission(true);

        defaults.alerts = new Permission(true);
        defaults.advisories = new Permission(true);
        defaults.alerts_summary = new Permission(true);
        defaults.conditions = new Permission(true);
        defaults.conditions_summary = new Permission(true);
        defaults.convective_outlook = new Permission(true);
        defaults.countries = new Permission(true);
        defaults.droughts_monitor = new Permission(true);
        defaults.earthquakes = new Permission(true);
        defaults.fires = new Permission(true);
        defaults.fires_outlook = new Permission(true);
        defaults.forecasts = new Permission(true);
        defaults.indices = new Permission(true);
        defaults.lightning = new Permission(true);

        defaults.lightning_summary = new Permission(true);
        defaults.normals = new Permission(true);
        defaults.normals_stations = new Permission(true);
        defaults.observations = new Permission(true);
        defaults.observations_archive = new Permission(true);
        // The deprecated observations_recent is enabled, while the deprecated records field is
        // left null.
        defaults.observations_recent = new Permission(true);
        defaults.observations_summary = new Permission(true);
        defaults.phrases_summary = new Permission(true);
        defaults.places = new Permission(true);
        defaults.places_airports = new Permission(true);
        defaults.places_postalcodes = new Permission(true);
        defaults.rivers = new Permission(true);
        defaults.rivers_gauges = new Permission(true);
        defaults.stormcells = new Permission(true);
        defaults.stormcells_summary = new Permission(true);
        defaults.stormreports = new Permission(true);
        defaults.stormreports_summary = new Permission(true);
        defaults.sunmoon = new Permission(true);
        defaults.sunmoon_moonphases = new Permission(true);
        defaults.threats = new Permission(true);
        defaults.tides = new Permission(true);
        defaults.tides_stations = new Permission(true);
        defaults.tropicalcyclones = new Permission(true);
        defaults.tropicalcyclones_archive = new Permission(true);
        // version is allowed here, but the builder disallows it unless withVersion is called.
        defaults.version = new Permission(true);
        defaults.winter_snowdepth = new Permission(true);

        // stats and stats_hourly are the only endpoints created disallowed. A check on them finds
        // a Permission object, not null.
        defaults.stats = new Permission(false);
        defaults.stats_hourly = new Permission(false);

        // Besides graphics, the oauth2 entries are also outside the builder, which neither sets
        // nor fills them.
        defaults.oauth2 = new Permission(true);
        defaults.oauth2_permissions = new Permission(true);

        return defaults;
    }

}
