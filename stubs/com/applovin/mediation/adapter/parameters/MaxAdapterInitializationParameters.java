// Stand-in for the AppLovin MAX SDK's adapter initialisation parameters (see AppLovinSdk).
package com.applovin.mediation.adapter.parameters;

public class MaxAdapterInitializationParameters {
}
