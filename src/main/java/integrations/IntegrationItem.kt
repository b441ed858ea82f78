package integrations

import app.integration.model.Integration

/** An entry of the integrations list (name, route, icon, linked flag). */
typealias IntegrationItem = Integration
