package api

/** The team-chat rooms endpoints. */
typealias RoomsApi = InternalCommRoomApi
