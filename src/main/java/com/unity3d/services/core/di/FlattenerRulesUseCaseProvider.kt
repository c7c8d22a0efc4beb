/*
 * Yields a new LegacyUserConsentFlattenerRulesUseCase on every call, exposed as the
 * FlattenerRulesUseCase interface and needing no registry lookups.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.ads.core.domain.privacy.LegacyUserConsentFlattenerRulesUseCase

internal object FlattenerRulesUseCaseProvider : () -> FlattenerRulesUseCase {
    override fun invoke(): FlattenerRulesUseCase {
        return LegacyUserConsentFlattenerRulesUseCase()
    }
}
