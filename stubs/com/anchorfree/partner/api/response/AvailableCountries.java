// Stand-in for the VPN SDK (stubs/): the backend's countries response.
package com.anchorfree.partner.api.response;

import com.anchorfree.partner.api.data.Country;

import java.util.List;

public class AvailableCountries {
    public final List<Country> countries;

    public AvailableCountries(List<Country> countries) {
        this.countries = countries;
    }

    public List<Country> getCountries() {
        return countries;
    }
}
