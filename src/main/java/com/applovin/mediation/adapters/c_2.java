/*
 * Casts its single argument to Integer and forwards it to RewardedAdListener.a, returning that
 * call's result.
 */
package com.applovin.mediation.adapters;

import functions.UnaryFunction;

public final class c_2 implements UnaryFunction
{
    @Override // functions.UnaryFunction
    public final Object invoke(Object obj)
    {
        return AmazonAdMarketplaceMediationAdapter.RewardedAdListener.a((Integer) obj);
    }
}
