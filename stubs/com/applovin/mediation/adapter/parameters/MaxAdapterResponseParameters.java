// Stand-in for the AppLovin MAX SDK's adapter load parameters (see AppLovinSdk): the network's ad unit.
package com.applovin.mediation.adapter.parameters;

public class MaxAdapterResponseParameters {
    private final String thirdPartyAdPlacementId;

    public MaxAdapterResponseParameters(String thirdPartyAdPlacementId) {
        this.thirdPartyAdPlacementId = thirdPartyAdPlacementId;
    }

    public String getThirdPartyAdPlacementId() {
        return thirdPartyAdPlacementId;
    }
}
