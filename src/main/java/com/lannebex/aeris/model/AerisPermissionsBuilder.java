/*
 * Assembles an AerisPermissions by opt-in. Each with method stores an allowing Permission for one
 * endpoint on the shared permissions object and returns the builder for chaining. build then gives
 * every endpoint it knows that is still null a disallowing Permission, and gives interactive all
 * flags off. The order of the with calls does not matter, but they should come before build,
 * because build only fills gaps and hands back the same object. Some fields are outside build:
 * maps, graphics, stats, stats_hourly, oauth2 and oauth2_permissions stay null unless set on
 * permissions directly, and records and observations_recent stay null unless their with methods
 * run.
 */
package com.lannebex.aeris.model;

/**
 * The PermissionsBuilder can be used to construct a permission object
 * <br/><br/>
 * Not all the permissions are included in the builder
 *
 */
public class AerisPermissionsBuilder {

    /**
     * Public and changed in place by every method, and build returns this very instance, so a
     * caller can also set the fields that have no with method.
     */
    public AerisPermissions permissions;

    /**
     * Every field starts null, which build reads as "not granted".
     */
    public AerisPermissionsBuilder() {
        this.permissions = new AerisPermissions();
    }


    /**
     * Replaces any earlier interactive setting. allow is always true here, even when all five
     * arguments are false, whereas build's fallback sets allow false as well.
     */
    public AerisPermissionsBuilder withInteractive(boolean advisories, boolean currents, boolean radar, boolean nexrad, boolean satellite) {
        InteractivePermission permission = new InteractivePermission();
        permission.currents = currents;
        permission.nexrad = nexrad;
        permission.radar = radar;
        permission.satellite = satellite;
        permission.allow = true;
        permission.advisories = advisories;

        permissions.interactive = permission;

        return this;
    }

    /**
     * Calling a with method twice only replaces the Permission with an equal new one, and nothing
     * ever turns an endpoint off again.
     */
    public AerisPermissionsBuilder withAirquality() {
        permissions.airquality = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withAirqualityForecasts() {
        permissions.airquality_forecasts = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withAdvisories() {
        permissions.advisories = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withAlerts() {
        permissions.alerts = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withAlertsSummary() {
        permissions.alerts_summary = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withConditions() {
        permissions.conditions = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withConditionsSummary() {
        permissions.conditions_summary = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withConvectiveOutlook() {
        permissions.convective_outlook = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withCountries() {
        permissions.countries = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withDroughtsMonitor() {
        permissions.droughts_monitor = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withEarthquakes() {
        permissions.earthquakes = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withFires() {
        permissions.fires = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withFiresOutlook() {
        permissions.fires_outlook = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withForecasts() {
        permissions.forecasts = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withIndices() {
        permissions.indices = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withLightning() {
        permissions.lightning = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withLightningSummary() {
        permissions.lightning_summary = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withNormals() {
        permissions.normals = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withNormalsStations() {
        permissions.normals_stations = new Permission(true);
        return this;
    }

    /**
     * Sets the same field as withObservations, so calling either or both gives the same result.
     */
    public AerisPermissionsBuilder withObs() {
        permissions.observations = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withObservations() {
        permissions.observations = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withObservationsArchive() {
        permissions.observations_archive = new Permission(true);
        return this;
    }

    /**
     * build has no fallback for observations_recent, so without this call it stays null rather
     * than disallowed.
     */
    @Deprecated
    public AerisPermissionsBuilder withObservationsRecent() {
        permissions.observations_recent = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withObservationsSummary() {
        permissions.observations_summary = new Permission(true);
        return this;
    }

    /**
     * Sets phrases_summary, which build otherwise fills as disallowed.
     */
    public AerisPermissionsBuilder withOPhrasesSummary() {
        permissions.phrases_summary = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withPlaces() {
        permissions.places = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withPlacesAirports() {
        permissions.places_airports = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withPlacesPostalCodes() {
        permissions.places_postalcodes = new Permission(true);
        return this;
    }

    /**
     * Like observations_recent, records has no fallback in build and stays null if this is not
     * called.
     */
    @Deprecated
    public AerisPermissionsBuilder withRecords() {
        permissions.records = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withRivers() {
        permissions.rivers = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withRiversGauges() {
        permissions.rivers_gauges = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withStormcells() {
        permissions.stormcells = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withStormcellsSummary() {
        permissions.stormcells_summary = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withStormreports() {
        permissions.stormreports = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withStormreportsSummary() {
        permissions.stormreports_summary = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withSunmoon() {
        permissions.sunmoon = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withSunmoonMoonphases() {
        permissions.sunmoon_moonphases = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withThreats() {
        permissions.threats = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withTides() {
        permissions.tides = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withTidesStations() {
        permissions.tides_stations = new Permission(true);
        return this;
    }

    /**
     * Enables live cyclones only; the archive has its own method and is filled separately by
     * build.
     */
    public AerisPermissionsBuilder withTropicalCyclones() {
        permissions.tropicalcyclones = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withTropicalCyclonesArchive() {
        permissions.tropicalcyclones_archive = new Permission(true);
        return this;
    }

    public AerisPermissionsBuilder withVersion() {
        permissions.version = new Permission(true);
        return this;
    }

    /**
     * The last with method; winter_snowdepth is also the last endpoint checked in build.
     */
    public AerisPermissionsBuilder withWinterSnowdepth() {
        permissions.winter_snowdepth = new Permission(true);
        return this;
    }

    /**
     * The returned permission disallows the requests that were not explicitly added via the builder methods
     *
     * @return the permission allows / disallows specific requests
     */
    public AerisPermissions build() {
        // Each check fills a field only when it is null, so an endpoint enabled earlier keeps its
        // allowing Permission. For example, after withAlerts() alone, alerts stays allowed and the
        // other 40 endpoints checked here become disallowed.
        if (permissions.airquality == null) {
            permissions.airquality = new Permission(false);
        }

        if (permissions.airquality_forecasts == null) {
            permissions.airquality_forecasts = new Permission(false);
        }

        if (permissions.advisories == null) {
            permissions.advisories = new Permission(false);
        }

        if (permissions.alerts == null) {
            permissions.alerts = new Permission(false);
        }

        if (permissions.alerts_summary == null) {
            permissions.alerts_summary = new Permission(false);
        }

        if (permissions.conditions == null) {
            permissions.conditions = new Permission(false);
        }

        if (permissions.conditions_summary == null) {
            permissions.conditions_summary = new Permission(false);
        }

        if (permissions.convective_outlook == null) {
            permissions.convective_outlook = new Permission(false);
        }

        if (permissions.countries == null) {
            permissions.countries = new Permission(false);
        }

        if (permissions.droughts_monitor == null) {
            permissions.droughts_monitor = new Permission(false);
        }

        if (permissions.earthquakes == null) {
            permissions.earthquakes = new Permission(false);
        }

        if (permissions.fires == null) {
            permissions.fires = new Permission(false);
        }

        if (permissions.fires_outlook == null) {
            permissions.fires_outlook = new Permission(false);
        }

        if (permissions.forecasts == null) {
            permissions.forecasts = new Permission(false);
        }

        // The checks run in a slightly different order from the field list; each touches only its
        // own field, so the order has no effect.
        if (permissions.lightning == null) {
            permissions.lightning = new Permission(false);
        }

        if (permissions.lightning_summary == null) {
            permissions.lightning_summary = new Permission(false);
        }

        if (permissions.indices == null) {
            permissions.indices = new Permission(false);
        }

        if (permissions.normals == null) {
            permissions.normals = new Permission(false);
        }

        if (permissions.normals_stations == null) {
            permissions.normals_stations = new Permission(false);
        }

        // Allowed if either withObs or withObservations ran; otherwise filled as disallowed.
        if (permissions.observations == null) {
            permissions.observations = new Permission(false);
        }

        if (permissions.observations_archive == null) {
            permissions.observations_archive = new Permission(false);
        }

        if (permissions.observations_summary == null) {
            permissions.observations_summary = new Permission(false);
        }

        if (permissions.phrases_summary == null) {
            permissions.phrases_summary = new Permission(false);
        }

        if (permissions.places == null) {
            permissions.places = new Permission(false);
        }

        if (permissions.places_airports == null) {
            permissions.places_airports = new Permission(false);
        }

        if (permissions.places_postalcodes == null) {
            permissions.places_postalcodes = new Permission(false);
        }

        if (permissions.rivers == null) {
            permissions.rivers = new Permission(false);
        }

        if (permissions.rivers_gauges == null) {
            permissions.rivers_gauges = new Permission(false);
        }

        if (permissions.stormcells == null) {
            permissions.stormcells = new Permission(false);
        }

        if (permissions.stormcells_summary == null) {
            permissions.stormcells_summary = new Permission(false);
        }

        if (permissions.stormreports == null) {
            permissions.stormreports = new Permission(false);
        }

        if (permissions.stormreports_summary == null) {
            permissions.stormreports_summary = new Permission(false);
        }

        if (permissions.sunmoon == null) {
            permissions.sunmoon = new Permission(false);
        }

        if (permissions.sunmoon_moonphases == null) {
            permissions.sunmoon_moonphases = new Permission(false);
        }

        if (permissions.threats == null) {
            permissions.threats = new Permission(false);
        }

        if (permissions.tides == null) {
            permissions.tides = new Permission(false);
        }

        if (permissions.tides_stations == null) {
            permissions.tides_stations = new Permission(false);
        }

        if (permissions.tropicalcyclones == null) {
            permissions.tropicalcyclones = new Permission(false);
        }

        if (permissions.tropicalcyclones_archive == null) {
            permissions.tropicalcyclones_archive = new Permission(false);
        }

        // Unlike getDefaults, which allows version, the builder disallows it by default.
        if (permissions.version == null) {
            permissions.version = new Permission(false);
        }

        if (permissions.winter_snowdepth == null) {
            permissions.winter_snowdepth = new Permission(false);
        }

        // Only a missing interactive block is replaced. One set by withInteractive is kept as
        // given, with allow true even if its layer flags are false.
        if (permissions.interactive == null) {
            InteractivePermission permission = new InteractivePermission();
            permission.allow = false;
            permission.currents = false;
            permission.advisories = false;
            permission.nexrad = false;
            permission.satellite = false;
            permission.radar = false;
            permissions.interactive = permission;
        }

        // The same object is returned each time, so calling build again, or calling a with method
        // afterwards, changes the instance already handed out.
        return permissions;
    }

}
