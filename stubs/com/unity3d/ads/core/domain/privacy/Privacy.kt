// Stand-in for the ad-services SDK's privacy rules (not served).
package com.unity3d.ads.core.domain.privacy

interface FlattenerRulesUseCase
class LegacyUserConsentFlattenerRulesUseCase : FlattenerRulesUseCase
